/*
 * A listener that ends the session by clearing it in LoginManager2 and then cancels any pending
 * login.
 */
package com.zalsabex.session;

import com.zalsabex.login.FakeLoginManager;
import com.veltenex.log.Logger;
import com.veltenex.net.LoginManager2;
import com.veltenex.notify.Listener;

final class LogoutListener implements Listener {

    @Override
    public void fire(Object data) {
        Logger.d("test logout action");
        // The session is cleared first, so no login state remains when the pending login is
        // cancelled.
        LoginManager2.getInstance().setSession(null);
        FakeLoginManager.getInstance().cancelPendingLogin();
    }

}
