/*
 * Click handler that, when the TCP client is connected, clears the buddy request with the footer's
 * user using the stored request message and schedules a profile refresh. When the client is
 * offline, it shows a network toast instead.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.data.DataHelper;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;

final class FooterConfirmClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterConfirmClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int userId = owner.userId;
        if (TcpClient.getInstance().isConnected()) {
            BuddyManager.getInstance().clearBuddyRequest(userId,
                    DataHelper.getInstance().getRequestMessage());
            // A refresh is scheduled, with an argument of 10000, only after the request is sent.
            // The offline path schedules nothing.
            owner.profileView.scheduleRefresh(10000);
        }
        else {
            ToastManager.showToastRes(R.string.text_please_check_network_connection);
        }
    }
}
