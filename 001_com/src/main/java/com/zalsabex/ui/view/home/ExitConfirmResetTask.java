/*
 * Posted after the first back press; clears exitPending so a later press starts the two-press exit
 * again.
 */
package com.zalsabex.ui.view.home;

final class ExitConfirmResetTask implements Runnable {
    final BTHomeMenuActivity activity;

    ExitConfirmResetTask(BTHomeMenuActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        this.activity.exitPending = false;
    }
}
