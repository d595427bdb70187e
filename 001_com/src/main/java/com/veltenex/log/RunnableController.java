package com.veltenex.log;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActionView;

/**
 * Timeout of a pending request on a screen: posted with a delay when the request starts; unless
 * cancelled (cancelRunnable, or removed from the loop) first, it hides the screen's progress overlay
 * and shows the network-error toast.
 */
public class RunnableController extends DelayedTask {

    private final BBBaseActionView view;

    public RunnableController(BBBaseActionView view) {
        this.view = view;
    }

    @Override
    protected void start() {
        view._hideOp();
        ToastManager.showToastRes(R.string.hud_error_network);
    }
}
