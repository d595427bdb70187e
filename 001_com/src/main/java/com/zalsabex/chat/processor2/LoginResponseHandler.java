package com.zalsabex.chat.processor2;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.S2C.LoginUserInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalbedor.AnalyticsTracker;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.PasswordManager;
import com.zalsabex.liveshow.broadcast.LobbyRetryBroadcastReceiver;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.auth.AuthSender;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BBConstValue;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.vote.VoteManager;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.ResponseCallback;
import com.veltenex.net.TcpClient;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public final class LoginResponseHandler extends ResponseHandler
{
    /**
     * Set at the start of handleLoginSuccess and read later by the countdown and notify tasks, so
     * it is assigned before any of them is posted.
     */
    static boolean reauthenticating;
    /**
     * Completed load callbacks counted by AuthCountdownTask; reset to 0 only when the target is
     * reached.
     */
    static int pendingCount;
    /**
     * Callbacks expected on a first login; reauthentication waits for one fewer because
     * LoginPostTask and its discussions load are skipped.
     */
    static int threshold;
    /**
     * One shared instance passed as the callback to the buddy, service and discussion loads.
     */
    static Runnable authCountdownTask;

    static
    {
        LoginResponseHandler.pendingCount = 0;
        LoginResponseHandler.threshold = 3;
        LoginResponseHandler.authCountdownTask = new AuthCountdownTask();
    }

    @Override
    public final int getCommand()
    {
        return 2;
    }

    @Override
    public final int getErrorCommand()
    {
        return 4;
    }

    @Override
    protected final void onTimeoutMessage(final String s)
    {
        Logger.info("Login failed request_id = %s", s);
        // On timeout an active app sends a server ping; an inactive one only logs.
        if (AppStateManager.getInstance().isActive())
        {
            AppStateManager.getInstance().sendServerPing();
        }
    }

    @Override
    protected final void handleResponse(final byte[] array, final int n) throws java.io.IOException
    {
        final LoginUserInfo loginUserInfo = MediaProtocol.parser.parseFrom(array, 0, n, LoginUserInfo.class);
        Logger.trace("Auth ok:%s", loginUserInfo.MyInfo);
        reportError("login_request");
        handleLoginSuccess(loginUserInfo, false);
        // A null DisableLookAround counts as false.
        final boolean b = loginUserInfo.MyInfo.DisableLookAround != null && loginUserInfo.MyInfo.DisableLookAround;
        final String name = loginUserInfo.MyInfo.Name;
        final String string = "deviceid_count_" + name;
        final SharedPreferences sharedPreferences = AppContext.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        final int int1 = sharedPreferences.getInt(string, 0);
        // The per-account counter "deviceid_count_<name>" in "myinfo" grows by one per login up to
        // 10 and stays there: a stored 9 becomes 10, a stored 10 is left alone.
        if (int1 < 10)
        {
            sharedPreferences.edit().putInt(string, int1 + 1).commit();
            Logger.debug("sms increased count account %s count %d deivceid %s", name, LocalPrefs.getDeviceIdCount(name), LocalPrefs.getDeviceId(name));
        }
        // The server's DisableLookAround value is taken only while the user is not already
        // invisible, so a local invisible setting is never cleared here.
        if (!PrivacySettings.getInstance().isInvisible())
        {
            PrivacySettings.getInstance()._setBoolean("invisible", b);
        }
    }

    public static void handleLoginSuccess(final LoginUserInfo loginUserInfo, boolean key)
    {
        LoginResponseHandler.reauthenticating = key;
        AnalyticsTracker.setUserId(String.valueOf(AppConfig.counter = loginUserInfo.MyInfo.UserId));
        BBConstValue.LOGIN_USER_ID = loginUserInfo.MyInfo.UserId;
        key = LoginResponseHandler.reauthenticating;
        // True on a first login, false on reauthentication.
        AnalyticsTracker.setUserProperty("is_authenticated", !key);
        CurrentUserIdHolder.getInstance().setServerTime(loginUserInfo.ServerTime.intValue());
        // Server clock minus device clock in seconds: a server time of 1000 against a local 990
        // stores 10.
        AppConfig.startupFlag = loginUserInfo.ServerTime.intValue() - TimeUtils.currentUnixSeconds();
        VoteManager.getInstance().setServerTime(loginUserInfo.ServerTime);
        final String country = loginUserInfo.Country;
        // A non-empty server country is adopted unless debug is enabled.
        if (!TextUtils.isEmpty(country) && !ServerConfigManager.getInstance().getDebugEnabled())
        {
            ServerConfigManager.getInstance().setCountry(country);
        }
        AppConfig.countryFlag = AppUpdateConfig.getInstance().isGpnsEnabled(ServerConfigManager.getInstance().getCountry(), loginUserInfo.MyInfo.UserId.intValue());
        if (!key)
        {
            // For Facebook logins the device id stored under "facebook" moves to the account's
            // name.
            if ("facebook".equals(LoginManager2.getInstance().getLoginType()))
            {
                final String deviceId = LocalPrefs.getDeviceId("facebook");
                LocalPrefs.setDeviceId(loginUserInfo.MyInfo.Name, deviceId);
                LocalPrefs.removeDeviceId("facebook");
            }
            LoginManager2.getInstance().clearLoginPending(false);
            AppFlags.getInstance().setOfflineMode(true);
            MyInfoManager.getInstance().updateFromLogin(loginUserInfo);
            // With the dev server the login info is saved only for mobile logins; otherwise it is
            // saved for every login type.
            if (AppConfig.useDevServer)
            {
                if ("mobile".equals(LoginManager2.getInstance().getLoginType()))
                {
                    AuthSender.getInstance();
                    AuthSender.saveLoginUserInfo(loginUserInfo);
                }
            }
            else
            {
                AuthSender.getInstance();
                AuthSender.saveLoginUserInfo(loginUserInfo);
            }
            // Pending tasks of type 1 hold "userId,msgId" pairs still waiting for a second chat ack
            final List<BBPendingTaskInfo> queryByType = UserDatabase.getInstance().pendingTaskDao.queryByType(1);
            // All pairs go into one second-ack message sent as command 119. The rows are deleted
            // before the send, and a malformed entry throws before the delete, which leaves the
            // rows in place.
            if (!queryByType.isEmpty())
            {
                final ChatAckRemote$Builder builder = new ChatAckRemote$Builder();
                builder.IsSecondAck(true);
                final List<Chat2AckRemote> msgPairs = new ArrayList<Chat2AckRemote>();
                final Chat2AckRemote$Builder builder2 = new Chat2AckRemote$Builder();
                for (final BBPendingTaskInfo bbPendingTaskInfo : queryByType)
                {
                    final String[] split = bbPendingTaskInfo.getStringExtra().split(",");
                    builder2.UserId(Integer.valueOf(split[0]));
                    builder2.MsgId(Long.valueOf(split[1]));
                    msgPairs.add(builder2.build());
                }
                builder.MsgPairs(msgPairs);
                UserDatabase.getInstance().pendingTaskDao.deleteAll(queryByType);
                TcpClient.getInstance().sendCommandWithCallback(119, builder.build(), new ResponseCallback(), "");
            }
        }
        // Runs on every login, first or reauthentication.
        UserDatabase.getInstance().prepareUser(loginUserInfo.MyInfo.UserId.intValue());
        // A missing HasPassword is treated as false.
        if (loginUserInfo.MyInfo.HasPassword != null) {
	        PasswordManager.getInstance().setPasswordEnabled(loginUserInfo.MyInfo.HasPassword);
        } else {
        	PasswordManager.getInstance().setPasswordEnabled(false);
        }
        // These tasks and the buddy-list request run for both kinds of login; BuddyLoadTask
        // supplies two of the countdown callbacks.
        LoopScheduler.getInstance().post(new PostAuthNetworkTask());
        BackgroundExecutor.getInstance().execute(new BuddyLoadTask());
        BuddyManager.getInstance().requestBuddyList(false);
        BackgroundExecutor.getInstance().execute(new PostLoginSyncTask());
        // First-login-only work: LoginPostTask adds the third countdown callback, and the
        // background location update is scheduled.
        if (!key)
        {
            BackgroundExecutor.getInstance().execute(new LoginPostTask(loginUserInfo));
            LocationService.scheduleBackgroundUpdate();
        }
        LobbyRetryBroadcastReceiver.scheduleReconnect(AppContext.getApplication().getApplicationContext());
    }

}
