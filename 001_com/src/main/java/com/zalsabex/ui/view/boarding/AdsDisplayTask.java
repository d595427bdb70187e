package com.zalsabex.ui.view.boarding;

/**
 * Ends the splash ad once it has been shown for its time: the ad screen moves on as its back key
 * does, unless it is already finishing.
 */
final class AdsDisplayTask implements Runnable {

    final BTAdsActivity activity;

    AdsDisplayTask(BTAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
