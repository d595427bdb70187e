/*
 * Callable whose result is LoginHelper.getLoginResponse(), so the login call can run as a task.
 */
package com.zalsabex.ui.view.lookaround;

import java.util.concurrent.Callable;

import com.zalsabex.liveshow.login.LoginHelper;

final class LiveShowCallable implements Callable {
    final BTLookAroundView view;

    LiveShowCallable(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final Object call() {
        return LoginHelper.getLoginResponse();
    }
}
