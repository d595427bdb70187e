/*
 * Handles the create-comment reply. _hideOp runs first for any outcome. Success shows a toast,
 * clears the comment box and hides the keyboard; failure shows an error toast and leaves the box
 * as it is.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.result.CommandResult;

class BTBarPostsView$CreateCommentReceived extends BTBarEventUISubscriber {

    final BTBarPostsView postsView;

    BTBarPostsView$CreateCommentReceived(BTBarPostsView postsView, OnEventType onEventType) {
        super(onEventType);
        this.postsView = postsView;
    }

    @Override
    public void onNetworkEvent(CommandResult event) {
        this.postsView._hideOp();
        if (event.isSuccess()) {
            ToastManager.showToastRes(R.string.bt_bar_msg_create_comment_successfully);
            // The text is cleared only on success, so a failed comment stays in the box for
            // another try.
            this.postsView.mCommentEditText.setText("");
            this.postsView.hideKeyboard();
        } else {
            ToastManager.showToastRes(R.string.bt_bar_error_create_comment);
        }
    }
}
