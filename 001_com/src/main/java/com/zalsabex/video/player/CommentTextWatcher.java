/*
 * Watches edits to the comment popup's input and recomputes the send button's state after each
 * one. The before and during callbacks are empty because only the final text is checked.
 */
package com.zalsabex.video.player;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BButton;

public final class CommentTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // For example, text made only of spaces leaves the button disabled, and so does any text
        // while a send is still in progress.
        BButton sendingButton = (BButton) popup.findCachedView(VideoViewIds.sendComment);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sendingButton, "sendComment");
        // sending is possible only when idle and the text is not blank
        sendingButton.setEnabled(!popup.getSendingComment() && (editable != null && !kotlin.text.StringsKt.isBlank((CharSequence) editable)));

    }

    /**
     * This is the popup whose send flag and button are consulted on every edit.
     */
    final BTShortVideoCommentPopup popup;

    CommentTextWatcher(BTShortVideoCommentPopup popup) {

        super();

        this.popup = popup;
    }
}
