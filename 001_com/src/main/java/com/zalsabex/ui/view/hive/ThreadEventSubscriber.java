/*
 * Subscriber for thread-info responses that refreshes the forum row's notifications on success. It
 * fires for one request id, and LoadThreadsCallable adds the id of the thread-info request it
 * starts.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.notify.bus.result.CommandResult;

final class ThreadEventSubscriber extends BTBarEventUISubscriber {

    final BTHiveView hive;

    ThreadEventSubscriber(BTHiveView hive, BTBarSubscriberCommon.OnEventType type) {
        super(type);
        this.hive = hive;
    }

    @Override
    public final void onNetworkEvent(CommandResult result) {
        if (result.isSuccess() && hive.forumRowView != null) {
            hive.forumRowView.updateNotification(false);
        }
    }
}
