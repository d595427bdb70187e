/*
 * Runs in the background for BridgeHandler. It authenticates the user id through GameAuthManager,
 * then trades the returned auth_user_token for an access token from NetworkApi, which becomes the
 * Task result.
 */
package com.zalsabex.service;

import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONException;

import com.veltenex.manager.game.GameAuthManager;

final class TokenFetchCallable implements Callable
{
    final BridgeService service;
    final int userId;

    TokenFetchCallable(BridgeService bridgeservice, int i)
    {
        service = bridgeservice;
        userId = i;
    }

    @Override
    public Object call() throws Exception
    {
        return NetworkApi.getAccessToken(GameAuthManager.getInstance().authenticate(String.valueOf(userId), null, String.format(Locale.ENGLISH, "gop%s://", new Object[] {
            Integer.valueOf(userId)
        })).auth_user_token, String.valueOf(userId));
    }
}
