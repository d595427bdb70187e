/*
 * Background callable that authenticates the game app using the credentials read from the
 * permission view.
 */
package com.zalsabex.ui.view.proxyauth;

import java.util.concurrent.Callable;

import com.veltenex.manager.game.GameAuthManager;

final class GameAuthCallable
        implements Callable
{

    GameAuthCallable ( AuthOkClickListener authokclicklistener  )
    {
        parent = authokclicklistener;
    }

    public final Object call()
    {
        // Its result becomes the task result that AuthResultThenCallback reads as a
        // GameOAuthResponse.
        return GameAuthManager.getInstance().authenticate(parent.view.appId, parent.view.appKey, parent.view.appRedirect);
    }

    private final AuthOkClickListener parent;
}
