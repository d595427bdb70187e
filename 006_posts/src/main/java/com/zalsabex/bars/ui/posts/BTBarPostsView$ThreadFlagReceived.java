/*
 * Handles the reply to a thread-flag update. _hideOp runs first for every reply. A failure whose
 * result code is not 4 shows a failure toast. A reply with result code 4, whose data is an
 * ObjectId for the shown thread, shows a one-button dialog with text picked by the stored request
 * ID it matches.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.ConfirmBox;

class BTBarPostsView$ThreadFlagReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$ThreadFlagReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        this.postsView._hideOp();
        // Result code 4 skips the toast even when unsuccessful and reaches the dialog branch; a
        // success without code 4 matches neither branch and does nothing more.
        if (!event.isSuccess() && (event.mResultCode != 4)) {
            ToastManager.showToastRes(R.string.bt_bar_update_thread_flag_failure);
        } else if ((event.data instanceof ObjectId)
                && (((ObjectId) event.data).getThreadId() == this.postsView.mThreadInfo.getThreadId())
                && (event.mResultCode == 4)) {
            String tip = null;
            // mRequestId is null-checked before each match; an ID matching neither
            // mFullStickyRequestId nor mStickyRequestId gets the alert_error text.
            if ((event.mRequestId != null) && (event.mRequestId.equals(this.postsView.mFullStickyRequestId))) {
                tip = ResourceHelper.getString(R.string.bt_bar_max_full_sticky_reached);
            } else if ((event.mRequestId != null) && (event.mRequestId.equals(this.postsView.mStickyRequestId))) {
                tip = ResourceHelper.getString(R.string.bt_bar_sticky_thread_max_num_reached);
            } else {
                tip = ResourceHelper.getString(R.string.alert_error);
            }
            ConfirmBox dialog = new ConfirmBox(this.postsView.getContext(), tip);
            dialog.setCancelButtonVisibility(View.GONE);
            dialog.showAtCenter(this.postsView);
        }
    }
}
