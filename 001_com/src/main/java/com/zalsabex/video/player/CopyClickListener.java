/*
 * Click handler for the sharing popup's copy action. It reads the text of the popup's
 * extra-message input at the moment of the click and passes that text to the popup's
 * SharingActionHandler through copyText.
 */
package com.zalsabex.video.player;

import android.view.View;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BEditText;

import kotlin.jvm.internal.Intrinsics;

final class CopyClickListener implements View.OnClickListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final void onClick(View clickedView) {
        SharingActionHandler actionHandler = this.popup.getMActionHandler();
        BEditText input = (BEditText) this.popup.findCachedView(VideoViewIds.videoExtraMessageInput);
        Intrinsics.checkExpressionValueIsNotNull(input, "this.videoExtraMessageInput");
        // The text is read fresh on each click, so it matches what is typed when the button is
        // pressed.
        actionHandler.copyText(input.getEditableText().toString());
    }

    CopyClickListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
