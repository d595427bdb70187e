/*
 * Passes the whole parsed BuddySimpleInfoList, not just its entries, to the account BuddyManager's
 * handleBuddyList on the background thread.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import com.veltenex.manager.account.BuddyManager;

final class BuddySimpleInfoListTask implements Runnable
{
    final BuddySimpleInfoListHandler handler;
    final BuddySimpleInfoList list;
    
    BuddySimpleInfoListTask(BuddySimpleInfoListHandler handler, BuddySimpleInfoList buddyList)
    {
        this.handler = handler;
        this.list = buddyList;
    }
    
    @Override
    public final void run()
    {
        BuddyManager.getInstance().handleBuddyList(list);
    }
}
