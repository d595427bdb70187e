/*
 * Handles the Boolean outcome of sending a comment, using the popup held by the
 * SendCommentClickListener. It first clears the popup's sending state. On a true result it empties
 * the input. On false or null it shows a network error toast and re-enables the send button so the
 * user can try again.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.StringIds;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.BTChatEditText;
import com.ixtefen.android.widget.BButton;

final class CommentSentObserver<T> implements android.arch.lifecycle.Observer {

    final SendCommentClickListener holder;

    @Override
    public final void onChanged(@android.support.annotation.Nullable Object result) {
        Boolean sentResult = (Boolean) result;
        BTShortVideoCommentPopup popup = holder.popupRef.element;
        if (popup == null) kotlin.jvm.internal.Intrinsics.throwNpe();

        // This is cleared before branching so both outcomes leave the popup idle;
        // CommentTextWatcher enables sending only while this flag is false.
        popup.setSendingComment(false);

        // areEqual treats null like false here, so a missing result goes to the error branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(sentResult, Boolean.valueOf(true))) {
            BTShortVideoCommentPopup popup1 = holder.popupRef.element;
            if (popup1 == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            BTChatEditText commentInput = (BTChatEditText) popup1.findCachedView(VideoViewIds.commentInput);
            commentInput.setText((CharSequence) "");

        } else {
            // Re-enabling the button keeps the typed text available for a retry.
            ToastManager.showToastRes(StringIds.hud_error_network);
            BTShortVideoCommentPopup popup2 = holder.popupRef.element;
            if (popup2 == null) kotlin.jvm.internal.Intrinsics.throwNpe();

            BButton sendingButton = (BButton) popup2.findCachedView(VideoViewIds.sendComment);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sendingButton, "mCommentPopup!!.sendComment");
            sendingButton.setEnabled(true);
        }
    }

    CommentSentObserver(SendCommentClickListener holder) {

        super();

        this.holder = holder;
    }
}
