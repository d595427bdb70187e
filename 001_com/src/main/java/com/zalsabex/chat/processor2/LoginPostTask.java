package com.zalsabex.chat.processor2;

import Auth.S2C.LoginUserInfo;

import com.zalsabex.bars.BarAPI;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.BannerAdManager;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.net.AuthRequests;

final class LoginPostTask implements Runnable
{
    final LoginUserInfo loginUserInfo;

    LoginPostTask(final LoginUserInfo loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    @Override
    public final void run() {
        AuthRequests.getInstance();
        AuthRequests.sendHello(2, 637);
        AccountBindingManager.getInstance();
        AccountBindingManager.clearAccountData();
        AuthRequests.getInstance();
        // Requests the profile of the user who just logged in, using the UserId from the login
        // reply.
        AuthRequests.requestUserInfoById(0, this.loginUserInfo.MyInfo.UserId.intValue(), true);
        DiscussionManager.getInstance().loadDiscussions(LoginResponseHandler.authCountdownTask);
        BuddyManager.getInstance();
        BuddyManager.queryBuddyInfo();
        UserInfoManager.getInstance();
        UserInfoManager.refreshLikeVersion();
        BannerAdManager.getInstance().refreshBanners();
        // Contact sharing gates both this mobile sync check and the delayed contact sync further
        // down.
        if (PrivacySettings.getInstance().canShareContact()) {
            BuddyManager.getInstance();
            BuddyManager.isSyncEnabled("mobile");
        }
        if (PrivacySettings.getInstance().isInvisible()) {
            AuthRequests.getInstance().clearLocations();
        }
        final BBMyAccountBindingInfo loadBinding = AccountBindingManager.getInstance().loadBinding("facebook");
        // Facebook sync is checked only for a binding whose status is 1.
        if (loadBinding != null && loadBinding.getBindStatus() == 1) {
            BuddyManager.getInstance();
            BuddyManager.isSyncEnabled("facebook");
        }
        if (PrivacySettings.getInstance().canShareContact()) {
            LoopDispatcher.getInstance().postDelayed(new ContactSyncTask(this), 5000);
        }
        AppUpdateConfig.getInstance();
        AppUpdateConfig.refreshCachedFlags();
        if (AppConfig.notifyEnabled) {
            BarAPI.onAuthSuccess();
        }
        if (AppConfig.betaMode) {
            new ClubAPI().refreshOnAuth();
        }
        final AppUpdateConfig instance = AppUpdateConfig.getInstance();
        final String country = ServerConfigManager.getInstance().getCountry();
        boolean b;
        // This is a case-insensitive substring match: a flag value of "kr,jp" with country "JP"
        // enables the request, as does a country string containing lower-case "all". The empty
        // default matches only an empty country.
        if (instance._getString("club_keyword_enabled", "").toLowerCase().contains(country.toLowerCase()) || country.contains("all")) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            new ClubAPI().requestKeywordInfo();
        }
    }
}
