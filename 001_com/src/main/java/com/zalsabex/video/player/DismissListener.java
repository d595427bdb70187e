/*
 * Runs when the sharing popup window closes. It passes the current text of the extra-message input
 * to the handler's saveDraft, so the typed text is handed over on every dismissal.
 */
package com.zalsabex.video.player;

import android.widget.PopupWindow;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BEditText;

import kotlin.jvm.internal.Intrinsics;

final class DismissListener implements PopupWindow.OnDismissListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final void onDismiss() {
        SharingActionHandler actionHandler = this.popup.getMActionHandler();
        BEditText input = (BEditText) this.popup.findCachedView(VideoViewIds.videoExtraMessageInput);
        Intrinsics.checkExpressionValueIsNotNull(input, "this.videoExtraMessageInput");
        // Empty text is passed on as an empty string; nothing here filters it.
        actionHandler.saveDraft(input.getEditableText().toString());
    }

    DismissListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
