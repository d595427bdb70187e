package com.ixtefen.android.talktalk.plugin;

import android.view.View;

/**
 * Finishes the PC live show activity on click. The view is ignored.
 */
final class PcLiveShowCloseClickListener2 implements View.OnClickListener {
    final PcLiveShowActivity activity;

    PcLiveShowCloseClickListener2(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
