package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Closes the hosting activity when the close control of the detail screen is tapped.
 */
final class CompatCloseClickListener implements View.OnClickListener {
    final BBMapLocationDetailCompatView detailView;

    CompatCloseClickListener(BBMapLocationDetailCompatView view) {
        this.detailView = view;
    }

    public final void onClick(View view) {
        this.detailView.finishActivity();
    }
}
