/*
 * Runnable that the delayed runner fires after update events; it just asks the host to reload the
 * list.
 */
package com.zalsabex.ui.view.recent.pachats;

final class PaChatRefreshTask implements Runnable {

    final PaChatListHost host;

    PaChatRefreshTask(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.reloadList();
    }

}
