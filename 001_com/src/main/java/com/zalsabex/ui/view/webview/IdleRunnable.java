package com.zalsabex.ui.view.webview;

/**
 * Posted once the page's link information has arrived or failed: runs the share that was waiting
 * for it.
 */
final class IdleRunnable implements Runnable {
    final BTWebActionView actionView;

    IdleRunnable(BTWebActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        this.actionView.doShare();
    }
}
