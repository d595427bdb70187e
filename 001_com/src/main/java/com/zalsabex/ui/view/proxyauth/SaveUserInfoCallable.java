package com.zalsabex.ui.view.proxyauth;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.orm.main.DatabaseHelper2;

import java.util.concurrent.Callable;

final class SaveUserInfoCallable
        implements Callable
{

    SaveUserInfoCallable ( BTProxyAuthActivity btproxyauthactivity, BBMyInfo bbmyinfo  )
    {
        activity = btproxyauthactivity;
        info = bbmyinfo;
    }

    public final Object call()
    {
        DatabaseHelper2.getInstance().initForUser(info.getUserId().intValue());
        return null;
    }

    private final BTProxyAuthActivity activity;
    private final BBMyInfo info;
}
