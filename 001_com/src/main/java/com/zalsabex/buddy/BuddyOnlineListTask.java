/*
 * Applies a batch of buddy online statuses and then posts buddy_online_list with a null event,
 * while the single-buddy handler posts to the same key with a BuddyOnlineEvent, so subscribers get
 * both forms.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnlineList;

import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class BuddyOnlineListTask implements Runnable {

    final BuddyOnlineListHandler handler;
    final BuddyOnlineList list;

    BuddyOnlineListTask(BuddyOnlineListHandler handler, BuddyOnlineList buddyList)
    {
        this.handler = handler;
        this.list = buddyList;
    }

    @Override
    public final void run()
    {
        BuddyManager.getInstance().updateOnlineStatus(list.Buddies);
        EventBus2.getNetworkBus().postEvent("buddy_online_list", (BusEvent) null);
    }

}
