/*
 * Bolts continuation that renders the latest buzz item on the profile view once its lookup task
 * finishes. With no item, it requests the user's item list from the network and hides the buzz
 * section. Otherwise it shows the section, writes the item's relative time into the hint view,
 * empties the item container and picks a render helper on BTSettingProfileView by item type.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;

import bolts.Continuation;
import bolts.Task;

final class BuzzItemCallback implements Continuation {
    
    final BTSettingProfileView profileView;
    BuzzItemCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final Object then(Task task) {
        final BBBuzzItemInfo buzzItemInfo = (BBBuzzItemInfo)task.getResult();
        // With no stored item, a fetch of the user's item list is started and the section is
        // hidden.
        if (buzzItemInfo == null) {
            BBBuzzNetworkAction.getInstance().requestUserItemList(new RequestId(), profileView.userId, null, 1);
            profileView.buzzContainer.setVisibility(View.GONE);
            return null;
        }

        profileView.buzzContainer.setVisibility(View.VISIBLE);
        final String timeString = TimeUtils.formatSmartTime(buzzItemInfo.getTimeStamp());
        profileView.buzzViews.hintView.setText(timeString);
        // Emptied before the switch so views from a previous item do not remain under the new one.
        profileView.buzzViews.container.removeAllViews();
        
        // Type 0 renders through its helper but hides the container. Types 1, 2 and 4 to 8 render
        // and show it. Any other value, such as 3, clears the buzz view and hides the container.
        switch (buzzItemInfo.getItemType()) {

        case 0:
            BTSettingProfileView.showBuzzType0(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.GONE);
            break;

        case 1:
            BTSettingProfileView.showBuzzType1(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;

        case 2:
            BTSettingProfileView.showBuzzType2(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;

        case 4:
            BTSettingProfileView.showBuzzType4(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;

        case 5:
            BTSettingProfileView.showBuzzType5(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;

        case 6:
            BTSettingProfileView.showBuzzType6(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;
        case 7:
            BTSettingProfileView.showBuzzType7(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;

        case 8:
            BTSettingProfileView.showBuzzType8(profileView, buzzItemInfo);
            profileView.buzzViews.container.setVisibility(View.VISIBLE);
            break;
        default:
            BTSettingProfileView.clearBuzzView(profileView);
            profileView.buzzViews.container.setVisibility(View.GONE);
            break;
        }
        
        return null;
    }
}
