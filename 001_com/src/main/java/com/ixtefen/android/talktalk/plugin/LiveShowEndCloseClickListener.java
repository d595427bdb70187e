/*
 * A click listener that finishes the LiveShowEndActivity it was built with, whatever view was
 * clicked.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class LiveShowEndCloseClickListener implements View.OnClickListener {
    final LiveShowEndActivity activity;

    LiveShowEndCloseClickListener(LiveShowEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
