package com.veltenex.log;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActionView;

/**
 * A view's request timeout: when it fires before being cancelled, the view's progress overlay is
 * hidden and the network error toast shown.
 */
public final class SearchTimeoutTask extends DelayedTask {

    final BBBaseActionView view;

    public SearchTimeoutTask(BBBaseActionView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        this.view._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
