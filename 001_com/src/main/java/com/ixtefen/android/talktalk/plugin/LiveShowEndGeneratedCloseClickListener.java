/*
 * A click listener that finishes the given LiveShowEndActivity_ instance on any click; the clicked
 * view is ignored.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class LiveShowEndGeneratedCloseClickListener implements View.OnClickListener {
    final LiveShowEndActivity_ activity;

    LiveShowEndGeneratedCloseClickListener(LiveShowEndActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
