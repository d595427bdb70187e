package com.veltenex.app;

import android.app.Application;
import android.util.DisplayMetrics;

import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.core.ActivityRouter;
import com.zalsabex.bars.dispatch.BarCommandHandler;
import com.zalsabex.buzz.dispatch.BuzzCommandHandler;
import com.zalsabex.buzz.dispatch.VideoPushHandler;
import com.zalsabex.features.ChatSessionManager;
import com.zalsabex.ui.view.buddy.add.overview.BTAddBuddyActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.game.dispatch.GameCommandHandler;
import com.zalsabex.location.ClubCommandProcessor;
import com.zalsabex.network.registry.ProtocolRegistry;
import com.zalsabex.network.registry.SingleProtocolRegistrar;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;

/**
 * The Application: sets the context holders, reads the server list, registers the protocol
 * handlers and the command routers, the chat session factories and activities, and starts the
 * live-show plugin.
 */
public class ZalsaBexApplication extends Application {
    private static ZalsaBexApplication instance;

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.setApplication(this);
        ResourceUtil.setResources(getResources());
        AppContext.setLocaleSource(LocaleHelper::getCurrentLocale);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        AppConfig.densityDpi = metrics.densityDpi;
        AppConfig.packageName = getPackageName();
        AppConfig.authToken = Application.getProcessName() != null ? Application.getProcessName() : getPackageName();

        // The loop thread runs the handlers' work.
        LoopScheduler.getInstance();

        ServerConfigManager.getInstance().loadServerInfo();

        ProtocolRegistry.registerAll();
        SingleProtocolRegistrar.register(new ClubCommandProcessor());      // 162 clubs
        SingleProtocolRegistrar.register(new BarCommandHandler());         // 163 bars
        SingleProtocolRegistrar.register(BuzzCommandHandler.getInstance()); // 165 buzz
        SingleProtocolRegistrar.register(GameCommandHandler.getInstance()); // 171 games
        SingleProtocolRegistrar.register(new VideoPushHandler());          // 175 video pushes
        SingleProtocolRegistrar.register(new com.zalsabex.processor.discussion.DiscussionCommandHandler()); // 160 discussions

        ChatSessionManager.getInstance().registerSessionFactories();
        ChatSessionManager.getInstance().registerActivities();
        // chat: the builders of the message notifications (without them a notification is only kept, never shown)
        com.veltenex.manager.NotificationHelper.getInstance().setChannel(new com.zalsabex.ui.view.factory.MessageItemFactory());
        // chat: the chat sender hears of arrived chats (notification or chat head while away) and of acks
        com.veltenex.chat.ChatSender.getInstance().registerListeners();
        ActivityRouter.registerActivity(AppContext.MAIN_ACTIVITY, BTHomeMenuActivity.class);
        ActivityRouter.registerActivity(AppContext.LOGIN_ACTIVITY, BTBoardingActivity.class);
        ActivityRouter.registerActivity(AppContext.RESTART_ACTIVITY, BTSplashActivity.class);
        // buddies: the profile and add-buddy screens the code opens by tag; the club send queue a later login restarts
        ActivityRouter.registerActivity("BTUserInfoActivity", BTUserInfoActivity.class);
        ActivityRouter.registerActivity("BTAddBuddyActivity", BTAddBuddyActivity.class);
        ActivityRouter.registerActivity("BTBuddyMSelectionActivity", com.zalsabex.ui.view.buddy.selection.BTBuddyMSelectionActivity.class);
        // buzz and bars: the buddies a post tags (its mention)
        ActivityRouter.registerActivity("BUZZ_TAG_INFO_ACTIVITY", com.zalsabex.buzz.post.BTBuzzTagInfoActivity.class);
        ChatSessionManager.getInstance().startQueueFlush();
        // account: the gallery and photo filter the avatar picker opens by tag
        ActivityRouter.registerActivity("BBGalleryActivity", com.zalsabex.ui.view.gallery.BBGalleryActivity.class);
        ActivityRouter.registerActivity("BBGalleryImageFilterActivity", com.zalsabex.ui.view.gallery.filter.BBGalleryImageFilterActivity.class);
        // the image picker's doodle
        ActivityRouter.registerActivity("BT_DOODLE_ACTIVITY", com.zalsabex.buzz.post.BTDoodleActivity.class);
        // buzz: a buzz's detail and a user's timeline, which ActivityNavigator opens by tag
        ActivityRouter.registerActivity("BTBuzzDetail", com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity.class);
        ActivityRouter.registerActivity("BTBuzzTimeline", com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity.class);
        // buzz: the circle picker the post screen and the group import open by tag
        ActivityRouter.registerActivity("BTBuzzChooseCircleActivity", com.zalsabex.ui.view.buzz.circle.BTBuzzChooseCircleActivity.class);
        // calls: the voice call screen VoiceCallManager and LogoutPopupManager open by tag, the video call screen the voice one opens
        ActivityRouter.registerActivity("BTCallingVoiceActivity", com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity.class);
        ActivityRouter.registerActivity("BTCallingVideoActivity", com.zalsabex.ui.view.calling.video.BTCallingVideoActivity.class);
        // web pages: the in-app browser ActivityNavigator and the bars' ActivityLauncher open by tag
        ActivityRouter.registerActivity("BT_WEB_VIEW_ACTIVITY", com.zalsabex.ui.view.webview.BTWebViewActivity.class);
        // a public account's page whose account is not known yet: loaded first, then the in-app browser
        ActivityRouter.registerActivity("BTWebPreProxy", com.zalsabex.ui.view.webview.BTWebPreProxy.class);

        new com.ixtefen.android.talktalk.plugin.core.AppContext().init(this, SignatureVerifier.debugMode, false);
        Logger.info("application started: " + AppConfig.authToken);
    }
}
