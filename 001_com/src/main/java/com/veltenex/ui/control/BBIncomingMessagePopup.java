package com.veltenex.ui.control;

import android.widget.PopupWindow;

import com.veltenex.loop.LoopScheduler;

/**
 * The hint a chat shows over its list when a message comes in while older messages are on screen.
 * It goes away when the list reaches its newest message (reset), when a scheduled hide runs, or
 * when the chat is destroyed.
 */
public final class BBIncomingMessagePopup extends PopupWindow {
    private final Runnable hideRunnable = new IncomingPopupRunnable(this);

    /**
     * The list reached its newest message: a pending hide is dropped and the hint closes.
     */
    public void reset() {
        LoopScheduler.getInstance().removeCallback(hideRunnable);
        dismissPopup();
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The scheduled hide.
     */
    void onScheduledRun() {
        dismissPopup();
    }
}
