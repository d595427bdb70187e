/*
 * Click listener attached to the popup's block entry, holding a reference to the owning profile
 * popup.
 */
package com.zalsabex.liveshow.widget;

import android.view.View;

final class BlockClickListener implements View.OnClickListener {
    final UserProfilePopup popup;

    BlockClickListener(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
    }
}
