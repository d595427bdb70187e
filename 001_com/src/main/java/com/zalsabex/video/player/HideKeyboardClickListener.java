/*
 * Click handler that asks KeyboardUtils to show the soft keyboard for the sharing popup's
 * extra-message input. It looks up the input through the popup's view cache on each click.
 */
package com.zalsabex.video.player;

import android.view.View;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.ui.control.KeyboardUtils;
import com.ixtefen.android.widget.BEditText;

final class HideKeyboardClickListener implements View.OnClickListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final void onClick(View clickedView) {
        KeyboardUtils.showSoftInput((BEditText) this.popup.findCachedView(VideoViewIds.videoExtraMessageInput));
    }

    HideKeyboardClickListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
