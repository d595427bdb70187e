/*
 * A Runnable that holds a PcLiveShowActivity reference but does nothing when run.
 */
package com.ixtefen.android.talktalk.plugin;

final class PcLiveShowEmptyRunnable implements Runnable {
    final PcLiveShowActivity activity;

    PcLiveShowEmptyRunnable(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
