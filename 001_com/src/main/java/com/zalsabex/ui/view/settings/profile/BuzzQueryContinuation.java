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
                BTSettingProfileView.access$8400(view, item);
                view.buzzViews.container.setVisibility(View.GONE);
                break;
            case 1:
                BTSettingProfileView.access$8700(view, item);
                break;
            case 2:
                BTSettingProfileView.access$8900(view, item);
                break;
            case 4:
                BTSettingProfileView.access$9600(view, item);
                break;
            case 5:
                BTSettingProfileView.access$9100(view, item);
                break;
            case 6:
                BTSettingProfileView.access$9400(view, item);
                break;
            case 7:
                BTSettingProfileView.access$9800(view, item);
                break;
            case 8:
                BTSettingProfileView.access$10000(view, item);
                break;
            default:
                BTSettingProfileView.access$10700(view);
                view.buzzViews.container.setVisibility(View.GONE);
                break;
        }
        return null;
    }
}
