/*
 * Reacts to any network bus event it is registered for by queuing the host's refresh task on the
 * delayed runner, with a delay of 1000.
 */
package com.zalsabex.ui.view.recent.pachats;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class PaChatEventHandler extends MainThreadListener {

    final PaChatListHost host;

    PaChatEventHandler(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(BusEvent e) {
        host.loopHandler.postDelayed(host.refreshTask, 1000);
    }

}
