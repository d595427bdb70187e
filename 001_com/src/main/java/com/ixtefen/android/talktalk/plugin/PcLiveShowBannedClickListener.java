/*
 * A click listener that finishes the given PcLiveShowActivity, whatever view was clicked.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

final class PcLiveShowBannedClickListener implements View.OnClickListener {
    final PcLiveShowActivity activity;

    PcLiveShowBannedClickListener(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
