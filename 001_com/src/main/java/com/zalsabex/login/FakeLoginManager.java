/*
 * Performs a local login from saved account info when no session is active, either at once or from
 * a delayed task. At most one task is pending at a time: scheduling replaces it and cancelling
 * removes it. Scheduling does nothing unless fake login has been enabled. performFakeLogin builds
 * a login response from stored profile fields and hands it to the login success handler.
 */
package com.zalsabex.login;

import Auth.S2C.LoginUserInfo;
import Auth.S2C.LoginUserInfo$Builder;

import TOKEN.S.UserInfo;

import com.zalsabex.chat.processor2.LoginResponseHandler;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;

public final class FakeLoginManager
{
    private static FakeLoginManager sInstance;

    private FakeLoginTask pendingTask;
    private boolean fakeLoginEnabled = false;

    public static FakeLoginManager getInstance()
    {
        if (sInstance == null) {
            sInstance = new FakeLoginManager();
        }
        return sInstance;
    }

    private FakeLoginManager()
    {}

    /**
     * Avoid fake login
     */
    public final void cancelPendingLogin()
    {
        if (pendingTask != null) {
            LoopScheduler.getInstance().cancel(pendingTask);
            pendingTask = null;
        }
    }

    public final void setFakeLoginEnabled(final boolean enabled)
    {
        fakeLoginEnabled = enabled;
    }

    public final void performFakeLogin()
    {
        // Acts only when the app state is inactive, and it activates that state first, so a second
        // call does nothing. If no saved info exists, the state still ends up active but no login
        // is handled.
        if (!AppStateManager.getInstance().isActive()) {
            AppStateManager.getInstance().activate();
            final BBMyInfo myInfo = LocalPrefs.getMyInfo();
            if (myInfo != null) {
                MyInfoManager.getInstance().setPassword2(myInfo.getPassword());
                MyInfoManager.getInstance().setProvider2(myInfo.getProvider());
                final LoginUserInfo$Builder logInfoBuilder = new LoginUserInfo$Builder();
                // Server time is the local clock in Unix seconds, and fields not kept locally,
                // such as birthday, exp and status, are set to zero.
                logInfoBuilder.ServerTime(TimeUtils.currentUnixSeconds());
                final UserInfo.Builder builder = new UserInfo.Builder();
                builder.Birthday(0);
                builder.ClientType(0);
                builder.Gender(myInfo.getGender());
                builder.Icon(myInfo.getAvatar());
                builder.Exp(0);
                builder.Name(myInfo.getAccount());
                builder.NickName(myInfo.getNickname());
                builder.Status(0);
                builder.UserId(myInfo.getUserId());
                builder.UserType(0);
                builder.HasPassword(true);
                logInfoBuilder.MyInfo(builder.build());
                LoginResponseHandler.handleLoginSuccess(logInfoBuilder.build(), true);
            }
        }
    }

    public final void schedulePendingLogin()
    {
        if (!fakeLoginEnabled) {
            Logger.d("cancel fake login since it is disabled");
            return;
        }

        // Cancelling the earlier task before posting a new one keeps a single pending login, so
        // each call restarts the 5000 ms delay.
        if (pendingTask != null) {
            LoopScheduler.getInstance().cancel(pendingTask);
            pendingTask = null;
        }

        pendingTask = new FakeLoginTask(this);

        LoopScheduler.getInstance().postDelayed(pendingTask, 5000);
    }
}
