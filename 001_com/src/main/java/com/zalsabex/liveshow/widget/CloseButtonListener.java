/*
 * Dismisses the profile popup through its popup helper when the close button inside the popup is
 * tapped.
 */
package com.zalsabex.liveshow.widget;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {

    final UserProfilePopup popup;

    CloseButtonListener(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v) {
        popup.viewHolder.dismiss();
    }
}
