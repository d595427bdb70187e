package com.ixtefen.android.talktalk.widget;

/**
 * Dismisses the bottom gift banner, frees its slot and lets the next waiting banner in.
 */
final class BottomGiftDismissTask implements Runnable {
    final TTMobileStream stream;

    BottomGiftDismissTask(TTMobileStream stream) {
        this.stream = stream;
    }

    @Override
    public final void run() {
        stream.mainHandler.removeCallbacks(this);
        stream.bottomGiftNotification.hide();
        stream.bottomBanner = null;
        stream.showNextBanner();
    }
}
