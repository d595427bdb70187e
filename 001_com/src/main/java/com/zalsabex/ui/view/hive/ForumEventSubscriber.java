/*
 * Subscriber for bar-info responses that refreshes the forum row's notifications after a
 * successful result, ignoring failures and a forum row that was not created. BTHiveView builds it
 * with the fire-for-one-request-id event type.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.notify.bus.result.CommandResult;

final class ForumEventSubscriber extends BTBarEventUISubscriber {

    final BTHiveView hive;

    ForumEventSubscriber(BTHiveView hive, BTBarSubscriberCommon.OnEventType type) {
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
