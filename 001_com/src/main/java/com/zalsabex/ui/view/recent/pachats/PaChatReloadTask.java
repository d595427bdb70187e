/*
 * Rebuilds the host's section from the recent chats, tells the adapter to redraw, then posts
 * recent_chat_hide_op on the UI bus.
 */
package com.zalsabex.ui.view.recent.pachats;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

final class PaChatReloadTask implements Runnable {

    final PaChatListHost host;

    PaChatReloadTask(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Both are created in onHostInit, so a reload posted before that is dropped.
        if (host.cellSection == null || host.adapter == null) {
            return;
        }

        host.cellSection.reset();
        host.adapter.notifyDataSetChanged();

        EventBus2.post("recent_chat_hide_op", new BusEvent(), BusType.UI_BUS);
    }

}
