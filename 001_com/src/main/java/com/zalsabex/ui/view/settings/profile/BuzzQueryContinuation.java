package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the latest buzz in its row by item type (0 text, 1 photos, 2 voice, 4 doodle, 5 web page,
 * 6 external share, 7 club share, 8 forum share, others unsupported). With no stored buzz the
 * row is hidden and the user's list is asked for; its arrival reruns the query.
 */
final class BuzzQueryContinuation implements Continuation<Object, Object> {
    final BTSettingProfileView view;

    BuzzQueryContinuation(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object then(Task<Object> task) {
        BBBuzzItemInfo item = (BBBuzzItemInfo) task.getResult();
        if (item == null) {
            BBBuzzNetworkAction.getInstance().requestUserItemList(new RequestId(), view.userId, null, 1);
            view.buzzContainer.setVisibility(View.GONE);
            return null;
        }
        view.buzzContainer.setVisibility(View.VISIBLE);
        view.buzzViews.hintView.setText(TimeUtils.formatSmartTime(item.getTimeStamp()));
        view.buzzViews.subtitleView.setVisibility(View.GONE);
        view.buzzViews.container.removeAllViews();
        view.buzzViews.container.setVisibility(View.VISIBLE);
        switch (item.getItemType()) {
            case 0:
                BTSettingProfileView.showBuzzType0(view, item);
                view.buzzViews.container.setVisibility(View.GONE);
                break;
            case 1:
                BTSettingProfileView.showBuzzType1(view, item);
                break;
            case 2:
                BTSettingProfileView.showBuzzType2(view, item);
                break;
            case 4:
                BTSettingProfileView.showBuzzType4(view, item);
                break;
            case 5:
                BTSettingProfileView.showBuzzType5(view, item);
                break;
            case 6:
                BTSettingProfileView.showBuzzType6(view, item);
                break;
            case 7:
                BTSettingProfileView.showBuzzType7(view, item);
                break;
            case 8:
                BTSettingProfileView.showBuzzType8(view, item);
                break;
            default:
                BTSettingProfileView.clearBuzzView(view);
                view.buzzViews.container.setVisibility(View.GONE);
                break;
        }
        return null;
    }
}
