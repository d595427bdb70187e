package com.zalsabex.ui.view.settings.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

/**
 * The connect and disconnect requests' timeout for BTLinkGarenaView: message TIMEOUT, sent 15 s
 * ahead with each request and removed by its answer, hides the wait overlay with a network error.
 * The second constructor argument is not used.
 */
final class ActionHandler extends Handler {
    static final int TIMEOUT = 0;

    final BTLinkGarenaView view;

    ActionHandler(BTLinkGarenaView view, byte unused) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == TIMEOUT) {
            view._hideOp();
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
