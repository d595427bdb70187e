/*
 * Input callback for a friend request message. On finish, if connected, it publishes the footer's
 * user id paired with the typed text to the friend request events; if not, it shows a network
 * toast. Cancel does nothing.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.util.Pair;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.net.TcpClient;
import com.veltenex.ui.control.InputCallback;

final class FooterMessageCallback implements InputCallback {
    final BBProfileFooterItemView owner;

    FooterMessageCallback(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinish(String message) {
        if (TcpClient.getInstance().isConnected()) {
            // The message is passed unchanged, so an empty string is published as is.
            ManagerRegistry.getInstance().getFriendRequestEvents()
                    .publish(new Pair<Integer, String>(owner.userId, message));
        }
        else {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
        }
    }

    @Override
    public final void onCancel() {
    }
}
