/*
 * Runnable that stores one parsed MyLikesResponse through UserInfoManager; MyLikesResultProcessor
 * builds it and submits it to the background executor.
 */
package com.zalsabex.account.user;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.manager.UserInfoManager;

final class MyLikesUpdater implements Runnable
{
    final MyLikesResultProcessor processor;

    final MyLikesResponse response;

    MyLikesUpdater(final MyLikesResultProcessor processor,
                   final MyLikesResponse response)
    {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run()
    {
        // Runs on the background executor's thread, not the one that parsed the response.
        UserInfoManager.getInstance().updateMyLikes(response);
    }
}
