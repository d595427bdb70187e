/*
 * Feeds a two-page ViewPager for a live show. Page 0 is an empty full-size view and page 1 is the
 * TTMobileStream chat view, which most methods drive directly. As the page listener, it turns the
 * heart control on only while page 1 is selected. The constructor builds both pages and a viewer
 * manager, wires click listeners, registers an event receiver on EventBus2 and starts a background
 * load whose result is handled on the UI thread. The static helpers act on the fields of the
 * manager they are given, and setActive and destroy control the event registration.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.ViewerInfo;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.network.StreamMessage;
import com.ixtefen.android.talktalk.plugin.service.ServiceBinder;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushUserInfo;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.widget.ParticipantListener;
import com.ixtefen.android.talktalk.widget.StreamDataSource;
import com.ixtefen.android.talktalk.widget.TTEndStreamDj;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTMobileStream;
import com.ixtefen.android.talktalk.widget.TTMobileStream_;
import com.ixtefen.android.talktalk.widget.TTUserProfileView;
import com.ixtefen.android.talktalk.widget.TTUserProfileView_;
import com.ixtefen.android.talktalk.widget.TTViewerManager;

import java.util.List;

public class LiveShowChatRoomManager extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * True while hideRunnable is posted on mobileStream, so showViewerInfo can cancel it before
     * posting again.
     */
    boolean pendingHide = false;
    Runnable hideRunnable = new ChatRoomInitRunnable(this);
    ParticipantListener userClickListener = new ParticipantClickListener(this);
    LiveShowUiCallback listener;
    Handler handler = new RankUpdateHandler(this);
    TTEndStreamWatcher endStreamWatcher;
    private TTEndStreamDj endStreamDj;
    private Activity activity;
    final MyProfile dataStore;
    boolean ended;
    /**
     * Selects which badge a participant shows in showParticipant.
     */
    int roomIndex;
    TTUserProfileView userProfileView;
    private View firstPageView;
    TTMobileStream mobileStream;
    DailyRankPopup viewerAdapter;
    TTViewerManager viewerManager;
    ServiceBinder service;
    /**
     * Whether pushListener is currently registered on EventBus2; setActive uses it to avoid
     * registering twice.
     */
    private boolean registered;
    private EventReceiver pushListener = new LiveShowChatRoomEventReceiver(this);

    static void updateStreamNumber(LiveShowChatRoomManager manager, int value) {
        manager.mobileStream.updateNumber(value);
    }

    // Shows the info and (re)starts the 4 second hide timer.
    static void showViewerInfo(LiveShowChatRoomManager manager, ViewerInfo info) {
        manager.mobileStream.showLevelUpBadge(info.participant, info.badge);
        if (manager.pendingHide) {
            // Removing the pending callback keeps a single hide queued, so repeated calls push the
            // hide to 4 seconds after the latest call.
            manager.mobileStream.removeCallbacks(manager.hideRunnable);
        }
        manager.mobileStream.postDelayed(manager.hideRunnable, 4000L);
        manager.pendingHide = true;
        if (manager.viewerManager != null) {
            manager.viewerManager.showViewerInfo(info);
        }
    }

    static void showStreamMessage(LiveShowChatRoomManager manager, StreamMessage message) {
        manager.mobileStream.onTipMessage(message.text);
    }

    // Commands for a channel other than the current one are ignored.
    static void handleBroadcast(LiveShowChatRoomManager manager, BroadcastResult result) {
        // The channel check runs only when a service is bound; with service null, every command is
        // dispatched.
        if (manager.service != null && manager.service.getChannelId() != result.ChannelId.intValue()) {
            Logger.error("ignore chat room command %s", result);
        } else {
            // 10001, 10002 and 10003 map to onShow, onHide and onRefresh. Any other command, or a
            // missing listener, does nothing.
            switch (result.Command) {
                case 10001:
                    if (manager.listener != null) {
                        manager.listener.onShow();
                    }
                    break;
                case 10002:
                    if (manager.listener != null) {
                        manager.listener.onHide();
                    }
                    break;
                case 10003:
                    if (manager.listener != null) {
                        manager.listener.onRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    static void showSpender(LiveShowChatRoomManager manager, ChannelPushUserInfo.ChannelSpenderInfo info,
            BadgeInfo badge, BubbleInfo bubble) {
        // TextUtils.isEmpty treats null and an empty string alike, so a spender without a nickname
        // shows the Name field instead.
        Participant participant = new Participant(TextUtils.isEmpty(info.Nickname) ? info.Name : info.Nickname,
                info.UserId.intValue(), "", false);
        participant.spendLevel = info.Level;
        participant.bubble = bubble;
        manager.mobileStream.showLevelUpBadge(participant, badge);
    }

    /**
     * Clears pendingHide whatever pending is, and always returns false.
     */
    static boolean clearPendingHide(LiveShowChatRoomManager manager, boolean pending) {
        manager.pendingHide = false;
        return false;
    }

    static void updateStreamView(LiveShowChatRoomManager manager) {
        manager.mobileStream.onStreamResumed();
    }

    /**
     * Builds both page views at MATCH_PARENT and gives the same userClickListener to the stream
     * view and the viewer manager.
     */
    public LiveShowChatRoomManager(Activity activity, boolean isLandscape, int roomIndex, TTKeyboardAwareLayout ttKeyboardAwareLayout,
                                   TTEndStreamWatcher ttEndStreamWatcher, TTEndStreamDj ttEndStreamDj) {
        this.roomIndex = roomIndex;
        this.ended = false;
        this.activity = activity;
        this.endStreamWatcher = ttEndStreamWatcher;
        this.endStreamDj = null;
        this.dataStore = AppContext.getInstance().getProfile();

        firstPageView = new View(activity);
        firstPageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mobileStream = TTMobileStream_.create(activity, true);
        mobileStream.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mobileStream.setMobileShowLayout(ttKeyboardAwareLayout);

        viewerAdapter = new DailyRankPopup(activity);
        viewerManager = new TTViewerManager(false, activity, this.dataStore);

        mobileStream.setOnGuardianClicked(new ChatRoomKeyboardHiddenListener(this, ttKeyboardAwareLayout));
        mobileStream.setOnlineBarClicked(new ChatRoomKeyboardShownListener(this, ttKeyboardAwareLayout));
        mobileStream.setOnUserClicked(userClickListener);
        mobileStream.setOnShowGiftClicked(new ChatRoomKeyboardDismissListener(this, ttKeyboardAwareLayout));

        viewerManager.setOnUserClicked(userClickListener);
        // Registers at once and sets registered to true, so a later setActive(true) does not
        // register the receiver again.
        EventBus2.register(pushListener);
        this.registered = true;

        // Starts the background load as the last step, after every field is set.
        loadData();
    }

    public final void setService(ServiceBinder service) {
        this.service = service;
    }


    @Override public int getCount() {
        // Fixed at two pages: the blank page and the stream page.
        return 2;
    }


    @Override public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Adds the prebuilt view for the position and returns it as the page key, which
        // isViewFromObject compares by identity.
        if (position == 0) {
            container.addView(firstPageView);
            view = firstPageView;
        }
        else {
            container.addView(mobileStream);
            view = mobileStream;
        }

        return view;
    }


    @Override public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    public final void setActive(boolean pushEnabled) {
        // Registers only when not yet registered, but unregisters on every false call. registered
        // then matches the argument.
        if (pushEnabled && !this.registered) {
            EventBus2.register(pushListener);
        }
        else if (!pushEnabled) {
            EventBus2.unregister(pushListener);
        }
        this.registered = pushEnabled;
    }


    public final void resume() {
        mobileStream.onStreamResumed();
    }

    public final void pause() {
        mobileStream.dismissOverlays();
    }

    public final void release() {
        mobileStream.release();
        viewerManager.release();
    }

    public final void setRoomId(String id) {
        mobileStream.setRoomID(id);
    }

    public final void disableStreamer(boolean asStreamer) {
        mobileStream.setIsStreamer(false);
    }

    public final void setChatBanner(String message) {
        mobileStream.onTipMessage(message);
    }

    public final void setTouchDisabled(boolean disabled) {
        mobileStream.setDisableTouch(disabled);
    }

    public final void setChatEnabled(boolean allow) {
        mobileStream.setChatEnable(allow);
    }

    public final void updateParticipants(Pair<List<Participant>, Boolean> dataset) {
        mobileStream.onParticipantsLoaded(dataset);
    }

    final void loadData() {
        // bolts runs LiveShowRankDjsCallable on a background executor, then runs
        // RankDjsContinuation on the UI thread once it finishes, with no cancellation token.
        bolts.Task.callInBackground(new LiveShowRankDjsCallable(this)).continueWith(new RankDjsContinuation(this), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    @Override public void onPageSelected(int index) {
        // Enables the heart only on index 1, the stream page; index 0 is the blank page.
        mobileStream.setHeartEnabled(index == 1);
    }

    public final Participant getSinger() {
        return mobileStream.getSingerInfo();
    }

    public final void refresh() {
        this.mobileStream.onStreamResumed();
    }
    
    @Override public void onPageScrolled(int index, float offset, int offsetInPixels) {
    }

    @Override public void onPageScrollStateChanged(int index) {
    }

    public final void updateFollowInfo(UserFollowInfoReply info) {
        if (userProfileView != null) {
            // A null FollowUsers list counts as 0. Nothing happens until showUserProfile has
            // created the profile view.
            int count = info.FollowUsers != null ? info.FollowUsers.size() : 0;
            int userId = info.UserId;
            userProfileView.setFollowInfo(count, userId);
        }
    }

    public final void showParticipant(Participant dj) {
        // The badge depends on the roomIndex given at construction.
        BadgeInfo badge = dj.getBadge(roomIndex);
        mobileStream.onParticipantJoined(dj, badge);
    }

    public final void onLeaveChannel(LeaveChannelResult leaveChannelResult) {
        mobileStream.onParticipantLeft();
    }

    public final void showGift(GiftInfo result) {
        mobileStream.updateGiftCombo(1, result.count);
    }

    public final void clearDisplay() {
        mobileStream.dismissOverlays();
    }

    public final void updateStats(int popularity, int currentDj) {
        mobileStream.updateGiftCombo(popularity, currentDj);
    }

    public final void showUserProfile(Participant target, boolean isSelf, boolean isLandscape) {
        // Created once on the first call and attached to the window's decor view. isSelf matters
        // only at creation, so later calls reuse that first view.
        if (userProfileView == null) {
            ChatRoomCallback chatRoomCallback = new ChatRoomCallback(this);
            userProfileView = TTUserProfileView_.create(activity, activity.getWindow().getDecorView(), isSelf, chatRoomCallback);
        }
        userProfileView.setParticipant(target);
        userProfileView.setIsDj(isLandscape);
        // Guardians and follow status are filled in only for landscape, and only while a service
        // is bound.
        if (isLandscape) {
            if (service != null) {
                userProfileView.setGuardians(service.getWeeklyTopGuardians());
            }
            if (service != null) {
                userProfileView.setDjDetails(service.getFollowStatus());
            }
        }
        userProfileView.show();
    }

    public final void followSinger() {
        mobileStream.onFollowClicked();
    }

    public final void unfollowSinger() {
        mobileStream.onUnfollowClicked();
    }

    public final void setTopupListener(LiveShowActionCallback topupListener) {
        mobileStream.setOnTopup(topupListener);
    }

    public final void setListener(LiveShowUiCallback callback) {
        this.listener = callback;
    }

    public final void setBannerCallback(StreamDataSource callback) {
        mobileStream.setBannerNotificationCallback(callback);
    }

    public final void startStream() {
        mobileStream.setHeartEnabled(true);
    }

    public final void stopStream() {
        mobileStream.setHeartEnabled(false);
    }

    public final void destroy() {
        // Sends an empty message with what 0 to the RankUpdateHandler, then tears down the viewer
        // manager and the event subscription.
        handler.sendEmptyMessage(0);
        viewerManager.destroy();
        EventBus2.unregister(pushListener);
    }

    public final void setUserClickListener(ParticipantListener userClickListener) {
        this.userClickListener = userClickListener;
        mobileStream.setOnUserClicked(this.userClickListener);
        // The stream view and viewerAdapter both receive the new listener.
        viewerAdapter.setListener(this.userClickListener);
    }
}
