/*
 * Dismisses the popup through its helper when the inflated root view itself receives a click.
 */
package com.zalsabex.liveshow.widget;

import android.view.View;

final class PopupClickListener implements View.OnClickListener {
    final UserProfilePopup popup;

    PopupClickListener(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.viewHolder.dismiss();
    }
}
