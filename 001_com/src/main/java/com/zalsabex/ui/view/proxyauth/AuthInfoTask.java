/*
 * Receives the result of the asynchronous load of the stored user info. Once a value is set, it
 * either initialises the user database on a background executor and finishes login on the UI
 * thread, or sends the activity on to boarding or registration. The activity is held weakly, so a
 * pending load does not keep a closed activity alive.
 */
package com.zalsabex.ui.view.proxyauth;

import bolts.Task;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.log.ResultTask;

import java.lang.ref.WeakReference;

final class AuthInfoTask
        extends ResultTask
{

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    AuthInfoTask ( BTProxyAuthActivity btproxyauthactivity, byte byte0  )
    {
        this(btproxyauthactivity);
    }

    private AuthInfoTask ( BTProxyAuthActivity btproxyauthactivity )
    {
        activityRef = new WeakReference(btproxyauthactivity);
    }

    public final void run()
    {
        // Nothing happens if the load delivered no value.
        if (isSet())
        {
            BBMyInfo myInfo = (BBMyInfo)getValue();
            if (activityRef.get() != null)
            {
                BTProxyAuthActivity btproxyauthactivity = (BTProxyAuthActivity)activityRef.get();
                // A finishing activity is skipped; a null or invalid info falls through to
                // showNextScreen instead of saving an account.
                if (!btproxyauthactivity.isFinishing())
                    if (myInfo != null && myInfo.isValid())
                        Task.call(new SaveUserInfoCallable(btproxyauthactivity, myInfo), AnyThreadExecutor.INSTANCE).continueWith(new AuthInfoThenCallback(btproxyauthactivity, myInfo), Task.UI_THREAD_EXECUTOR);
                    else
                        btproxyauthactivity.showNextScreen();
            }
        }
    }

    private final WeakReference activityRef;
}
