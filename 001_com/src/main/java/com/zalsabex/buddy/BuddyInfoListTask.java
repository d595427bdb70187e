/*
 * Applies the Buddies entries of an already parsed BuddyInfoList to the account BuddyManager on
 * whichever background thread runs it.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyInfoList;

import com.veltenex.manager.account.BuddyManager;

final class BuddyInfoListTask implements Runnable
{
    final BuddyInfoListHandler handler;
    final BuddyInfoList list;

    BuddyInfoListTask(BuddyInfoListHandler handler, BuddyInfoList buddyList)
    {
        this.handler = handler;
        this.list = buddyList;
    }
    
    @Override
    public final void run()
    {
        BuddyManager.getInstance().updateBuddyInfo(list.Buddies);
    }
}
