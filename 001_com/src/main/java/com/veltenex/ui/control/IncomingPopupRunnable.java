/*
 * Runnable that calls onScheduledRun on its BBIncomingMessagePopup when run.
 */
package com.veltenex.ui.control;

final class IncomingPopupRunnable implements Runnable {
    final BBIncomingMessagePopup popup;

    IncomingPopupRunnable(BBIncomingMessagePopup popup) {
        this.popup = popup;
    }

    public final void run() {
        this.popup.onScheduledRun();
    }
}
