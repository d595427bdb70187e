package com.zalsabex.chat.processor2;

import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.events.BuddyOnlineEvent;

/**
 * Resets buddy online status after a disconnect. It posts the online-list event only when
 * ActiveIdHolder holds a nonzero value.
 */
final class BuddyOnlineTask implements Runnable
{
    final TcpDisconnectHandler owner;

    BuddyOnlineTask(final TcpDisconnectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BuddyManager.getInstance().resetOnlineStatus();
        final int n = ActiveIdHolder.getInstance().getValue();
        if (n != 0) {
            EventBus2.getNetworkBus().postEvent("buddy_online_list", new BuddyOnlineEvent(n));
        }
    }
}
