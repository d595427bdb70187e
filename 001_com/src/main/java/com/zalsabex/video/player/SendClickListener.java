/*
 * Click handler for the sharing popup's send action. It reads the current text of the
 * extra-message input when clicked and passes it to the handler's sendMessage.
 */
package com.zalsabex.video.player;

import android.view.View;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BEditText;

import kotlin.jvm.internal.Intrinsics;

final class SendClickListener implements View.OnClickListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final void onClick(View clickedView) {
        SharingActionHandler actionHandler = this.popup.getMActionHandler();
        BEditText input = (BEditText) this.popup.findCachedView(VideoViewIds.videoExtraMessageInput);
        Intrinsics.checkExpressionValueIsNotNull(input, "this.videoExtraMessageInput");
        // The text is not checked first, so an empty input is sent as an empty string.
        actionHandler.sendMessage(input.getEditableText().toString());
    }

    SendClickListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
