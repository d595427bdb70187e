/*
 * Click handler that closes the sharing popup's window. PopupWindow.dismiss also fires the
 * window's dismiss listener, if one is set.
 */
package com.zalsabex.video.player;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final BTShortVideoSharingPopup popup;

    @Override
    public final void onClick(View clickedView) {
        this.popup.getPopUp().dismiss();
    }

    DismissClickListener(BTShortVideoSharingPopup popup) {
        this.popup = popup;
    }
}
