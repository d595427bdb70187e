/*
 * Click listener attached to the popup's report entry, holding a reference to the owning profile
 * popup.
 */
package com.zalsabex.liveshow.widget;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {
    final UserProfilePopup popup;

    ReportClickListener(UserProfilePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
    }
}
