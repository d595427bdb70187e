/*
 * OK-button handler for the permission view: it shows the progress overlay, runs game
 * authentication in the background, then handles the response on the UI thread.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import bolts.Task;

final class AuthOkClickListener
        implements View.OnClickListener
{

    AuthOkClickListener ( BTProxyPermissionAuthView paramBTProxyPermissionAuthView  )
    {
        view = paramBTProxyPermissionAuthView;
    }

    public final void onClick( View clickedView )
    {
    	view._displayOp("", true);
        Task.callInBackground(new GameAuthCallable(this)).continueWith(new AuthResultThenCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Package-visible so the callable and the callback can reach the app credentials and the view.
     */
    final BTProxyPermissionAuthView view;
}
