/*
 * Parses a BuddyDeleted message and removes each listed user id from the stores this code reaches:
 * both BuddyManager singletons, the buddy table, buzz items and pending buddy requests. It then
 * posts the change on the network bus and starts a circle sync. A missing or empty id list does
 * nothing beyond logging.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyDeleted;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

import java.util.List;
import java.util.concurrent.Callable;

final class BuddyDeleteTask implements Callable<Object>
{
    final BuddyDeleteHandler handler;
    final byte data[];
    final int length;
    
    /**
     * count is the number of bytes to parse, starting at index 0 of data.
     */
    BuddyDeleteTask(BuddyDeleteHandler handler, byte data[], int count)
    {
        this.handler = handler;
        this.data = data;
        this.length = count;
    }
    
    @Override
    public final Object call() throws Exception
    {
        Object obj;
        BuddyDeleted buddyDeleted;
        
        buddyDeleted = MediaProtocol.wire.parseFrom(data, 0, length, BuddyDeleted.class);         
        Logger.debug("BuddyDeleted  ok:%s", buddyDeleted);

        if(buddyDeleted.UserId != null && buddyDeleted.UserId.size() > 0) {
            BuddyManager.getInstance().removeBuddies(buddyDeleted.UserId);
        
            List<Integer> userIds = buddyDeleted.UserId;
            
            // This is the com.veltenex.manager BuddyManager, a separate singleton from the account
            // BuddyManager called above, and both must drop the ids.
            com.veltenex.manager.BuddyManager.getInstance().removeBuddyIds(userIds);
            UserDatabase.getBuddyDao().deleteBuddies(userIds, false);
            
            BBBuzzItemManager.getInstance().deleteItemsByUserIDList(userIds);
                       
            BuddyRequestManager.getInstance().removeRequests(buddyDeleted.UserId);
            
            BuddyListChange changeEvent = new BuddyListChange(userIds, BuddyListChange.TYPE_DELETED);
            BusEvent bevent = new BusEvent(changeEvent);
            // Posted only after every store has dropped the ids, so a subscriber that reads those
            // stores on this event already sees them gone.
            EventBus2.getNetworkBus().postEvent("buddy_list_change", bevent);

            BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
        }
        obj = null;

        return obj;
    }
}
