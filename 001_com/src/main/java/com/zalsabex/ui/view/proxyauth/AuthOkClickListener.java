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
        Task.a(new GameAuthCallable(this)).a(new AuthResultThenCallback(this), Task.b_3, null);
    }

    final BTProxyPermissionAuthView view;
}
