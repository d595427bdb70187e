package com.zalsabex.ui.view.webview;

import com.veltenex.log.DelayedTask;

/**
 * Fires when the link information did not arrive in time: the waiting share goes ahead with what
 * the page has.
 */
final class RequestTimeoutTask extends DelayedTask {
    final BTWebActionView actionView;

    RequestTimeoutTask(BTWebActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    protected final void start() {
        this.actionView.doShare();
    }
}
