/*
 * Click listener that finishes the TencentPlayerActivity_ instance it was created with, closing
 * that screen when the view is tapped.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class TencentPlayerActivityCloseListener implements View.OnClickListener {

    final TencentPlayerActivity_ activity;

    TencentPlayerActivityCloseListener(TencentPlayerActivity_ activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
