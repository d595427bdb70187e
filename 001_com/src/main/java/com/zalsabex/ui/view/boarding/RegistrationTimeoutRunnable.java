/*
 * Runs when registration stops waiting. It hides the overlay, shows a network-error toast, clears
 * the view's registerTask, and then resets the TCP connection.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.ConnectionMonitor;
import com.veltenex.net.TcpClient;
import com.veltenex.log.ResourceUtil;

final class RegistrationTimeoutRunnable
        implements Runnable {

    final BTRegistrationThirdStepView owner;

    private RegistrationTimeoutRunnable(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    RegistrationTimeoutRunnable(final BTRegistrationThirdStepView view, final byte ignored) {
        this(view);
    }

    @Override
    public final void run() {
        owner._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        // Clears the pending registration so the view no longer holds a task for this timed-out
        // attempt.
        owner.registerTask = null;
        // A connection still in progress is dropped first. Then, if the monitor reports no
        // connection, a fresh connect starts, so a stuck attempt is replaced rather than left
        // pending.
        if (TcpClient.getInstance().isConnecting()) {
            TcpClient.getInstance().disconnect();
        }
        if (!ConnectionMonitor.getInstance().isConnected()) {
            TcpClient.getInstance().connect();
        }
    }

}
