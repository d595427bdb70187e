/*
 * Click listener that makes any clicked view run the activity's exit-and-cleanup routine.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class PcShowClickListener implements View.OnClickListener {
    final PcShowActivity_ activity;

    PcShowClickListener(PcShowActivity_ activity) {
        this.activity = activity;
    }

    public final void onClick(View paramView) {
        activity.exitAndCleanup();
    }
}
