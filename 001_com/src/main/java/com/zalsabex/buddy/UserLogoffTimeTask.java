/*
 * Records a buddy's logoff time as last seen in the account BuddyManager, then posts
 * buddy_last_seen_update carrying the user id.
 */
package com.zalsabex.buddy;

import Auth.S2C.UserLogoffTime;

import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class UserLogoffTimeTask implements Runnable {

    final UserLogoffTimeHandler handler;
    final UserLogoffTime time;

    UserLogoffTimeTask(UserLogoffTimeHandler handler, UserLogoffTime time)
    {
        this.handler = handler;
        this.time = time;
    }

    @Override
    public final void run()
    {
        // A missing TimeStamp is stored as 0, so a message with only an id calls
        // updateLastSeen(id, 0).
        int timeStamp = 0;
        if(time.TimeStamp != null){
            timeStamp = time.TimeStamp;
        }
        BuddyManager.getInstance().updateLastSeen(time.UserId, timeStamp);
        EventBus2.getNetworkBus().postEvent("buddy_last_seen_update", new BusEvent(time.UserId));
    }

}
