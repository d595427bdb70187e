/*
 * Background callable that initialises the user database for the loaded user's id; AuthInfoTask
 * runs it before AuthInfoThenCallback saves the account.
 */
package com.zalsabex.ui.view.proxyauth;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.orm.main.UserDatabase;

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
        // getUserId returns an Integer, and a null id throws NullPointerException on unboxing.
        UserDatabase.getInstance().initForUser(info.getUserId().intValue());
        return null;
    }

    private final BTProxyAuthActivity activity;
    private final BBMyInfo info;
}
