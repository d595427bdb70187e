/*
 * Background Callable that asks BuddyManager to update the buddy state of the user held in the
 * owning callback's item. It passes the typed message, that item's source and a true flag, and
 * returns the manager's result unchanged.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.manager.BuddyManager;

import java.util.concurrent.Callable;

final class AddBuddyRequestTask implements Callable
{
    final String          message;
    final GreetingInputCallback owner;

    AddBuddyRequestTask(final GreetingInputCallback ownerCallback, final String message)
    {
        owner = ownerCallback;
        this.message = message;
    }

    @Override
    public final Object call() throws InterruptedException
    {
        return BuddyManager.getInstance().updateBuddyState(owner.owner.buddyInfo.getUserId(), message,
                owner.owner.buddyInfo.getSource(), true);
    }
}
