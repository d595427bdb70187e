/*
 * Listener for chat and sticker updates that queues the host's refresh task with a delay of 1000.
 */
package com.zalsabex.ui.view.recent.pachats;

import com.veltenex.notify.Listener;

final class PaChatUpdateListener implements Listener {

    final PaChatListHost host;

    PaChatUpdateListener(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void fire(Object event) {
        host.loopHandler.postDelayed(host.refreshTask, 1000);
    }

}
