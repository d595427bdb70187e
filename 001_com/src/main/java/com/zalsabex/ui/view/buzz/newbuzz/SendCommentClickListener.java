package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class SendCommentClickListener implements View.OnClickListener {
    final CommentInputPopup popup;

    SendCommentClickListener(CommentInputPopup popup) {
        this.popup = popup;
    }

    /**
     * Text that is empty after trimming shows a toast and posts nothing.
     */
    @Override
    public final void onClick(View v) {
        String txt = this.popup.commentEditText.getText().toString().trim();
        if (txt.isEmpty()) {
            ToastManager.showToastRes(R.string.hud_buzz_empty_comment);
        } else {
            this.popup.commentEditText.setText("");
            this.popup.commentEditText.setHint("");
            RequestId requestId = new RequestId();
            // The request id also becomes the local comment id, and the same RequestId is queued
            // below, which links the stored row to its send.
            Long commentId = requestId.getId();
            BBBuzzCommentInfo info = new BBBuzzCommentInfo();
            info.setCommentId(commentId);
            info.setAction("");
            info.setTimestamp(TimeUtils.currentUnixSeconds());
            // Uses the platform default charset.
            info.setComment(txt.getBytes());
            info.setUserId(MyInfoManager.getInstance().getUserId2());
            info.setItemInfo(this.popup.currentItemInfo);
            info.setState(1);
            // Zero in lastKeyboardTop means no reply target, so the reply user id is left unset.
            if (this.popup.lastKeyboardTop != 0) {
                info.setReplyUserId(this.popup.lastKeyboardTop);
            }

            // The row is stored before the posting event and before the queue push, so listeners
            // and the sender can find it.
            DatabaseManager.getBuzzCommentDao().justCreate(info);
            BBBuzzItemManager.getInstance().refresh(this.popup.currentItemInfo);
            EventBus2.getNetworkBus().postEvent("on_comment_posting", new BusEvent(info));
            BBBuzzCommentSendingQueue.getInstance().push(requestId, info);
            this.popup.hideInput();
        }
    }
}
