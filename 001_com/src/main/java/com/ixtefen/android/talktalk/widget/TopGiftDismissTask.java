package com.ixtefen.android.talktalk.widget;

/**
 * Dismisses the top gift banner, frees its slot and lets the next waiting banner in.
 */
final class TopGiftDismissTask implements Runnable {
    final TTMobileStream stream;

    TopGiftDismissTask(TTMobileStream stream) {
        this.stream = stream;
    }

    @Override
    public final void run() {
        stream.mainHandler.removeCallbacks(this);
        stream.topGiftNotification.hide();
        stream.topBanner = null;
        stream.showNextBanner();
    }
}
