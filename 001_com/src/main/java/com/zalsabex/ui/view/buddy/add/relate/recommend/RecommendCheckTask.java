/*
 * Background Callable that sends the typed message to the item user's id through
 * NonBuddyChatManager. It returns the send result, which RecommendDirectRejectHandler later reads
 * as a Boolean.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.manager.NonBuddyChatManager;

import java.util.concurrent.Callable;

final class RecommendCheckTask implements Callable
{
    final String              message;
    final RecommendAddCallback owner;

    RecommendCheckTask(final RecommendAddCallback ownerCallback, final String message)
    {
        owner = ownerCallback;
        this.message = message;
    }

    @Override
    public final Object call()
    {
        // The user id is read from the item's buddyInfo when the background thread runs.
        return NonBuddyChatManager.getInstance().sendMessage(owner.owner.buddyInfo.getUserId(),
                message);
    }
}
