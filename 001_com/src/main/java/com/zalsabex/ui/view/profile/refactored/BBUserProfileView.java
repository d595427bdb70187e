/*
 * Drives one user's profile screen. It works out how the viewer relates to that user, fills the
 * action bar and sections, and handles report, blacklist, delete-buddy and flip-like actions.
 * updateProfileState sets profileState from cached user info, buddy data and the source code, then
 * rebuilds the title, the whisper timer and the menu and binds data. onViewInit runs it and then
 * asks for fresh info through eventListener. Requests sent for blacklist changes are stored in
 * requestStates, and onBlacklistResult acts only on ids found there. Listeners are added in
 * onInstallBBNotification and removed in onFreeBBNotification, and setRegistry has to be called
 * before the view is shown.
 */
package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.settings.about.GestureListener;
import com.zalsabex.ui.view.settings.about.GestureType;
import com.zalsabex.ui.view.settings.about.MultiTouchGestureDetector;
import com.zalsabex.video.UserInfoModel;
import com.zalsabex.video.player.MyVideosModel;
import com.veltenex.WhisperTimerCallback;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.ImageFileInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopExecutors;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.LikePopup;
import com.veltenex.ui.control.LikeResultListener;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.BBProfileBaseView;
import com.ixtefen.android.widget.BTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBUserProfileView extends BBProfileBaseView implements GestureListener, WhisperTimerCallback {

    /**
     * Holds the seven ordinary relation states: me, buddy, the three non-buddy kinds and both
     * pending-request directions. The next three sets extend it: publicAccountStates adds both
     * public account states, blacklistStates adds BLACKLISTED and BANNED, and fullActionStates
     * adds all four, giving eleven.
     */
    static final VisibleStates basicActionStates =
            new VisibleStates(ProfileViewType.ME, ProfileViewType.BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT, ProfileViewType.NON_BUDDY_USER,
                    ProfileViewType.NON_BUDDY_FLIP, ProfileViewType.NON_BUDDY_SHAKE,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED);

    static final VisibleStates publicAccountStates =
            new VisibleStates(ProfileViewType.ME, ProfileViewType.BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT, ProfileViewType.NON_BUDDY_USER,
                    ProfileViewType.NON_BUDDY_FLIP, ProfileViewType.NON_BUDDY_SHAKE,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED,
                    ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED,
                    ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED);

    static final VisibleStates blacklistStates =
            new VisibleStates(ProfileViewType.ME, ProfileViewType.BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT, ProfileViewType.NON_BUDDY_USER,
                    ProfileViewType.NON_BUDDY_FLIP, ProfileViewType.NON_BUDDY_SHAKE,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED, ProfileViewType.BLACKLISTED,
                    ProfileViewType.BANNED);

    static final VisibleStates fullActionStates =
            new VisibleStates(ProfileViewType.ME, ProfileViewType.BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT, ProfileViewType.NON_BUDDY_USER,
                    ProfileViewType.NON_BUDDY_FLIP, ProfileViewType.NON_BUDDY_SHAKE,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED, ProfileViewType.BLACKLISTED,
                    ProfileViewType.BANNED, ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED,
                    ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED);

    /**
     * Narrow sets for single relations. buddyOrPendingStates and nonBuddyOrPendingStates both
     * contain the two pending-request states, so a pending profile matches either set.
     */
    static final VisibleStates buddyOnlyStates =
            new VisibleStates(ProfileViewType.BUDDY_USER);

    static final VisibleStates nonBuddyStates =
            new VisibleStates(ProfileViewType.NON_BUDDY_USER);

    static final VisibleStates nonBuddyOrPendingStates =
            new VisibleStates(ProfileViewType.NON_BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED);

    static final VisibleStates buddyOrPendingStates =
            new VisibleStates(ProfileViewType.BUDDY_USER,
                    ProfileViewType.BUDDY_PENDING_REQUEST_SENT,
                    ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED);

    static final VisibleStates publicAccountFollowStates =
            new VisibleStates(ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED,
                    ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED);

    /**
     * Fixed at construction. source decides which intent extras are read, which non-buddy state
     * variant is chosen and which source label is shown.
     */
    final int userId;
    final int source;

    private MultiTouchGestureDetector touchHandler;
    BBUserInfo userInfo;
    String distanceTime;
    int distance;
    /**
     * Created lazily by scheduleRefresh and set to null by cancelRefresh, so only one refresh
     * instance is tracked at a time.
     */
    NetworkErrorRunnable refreshRunnable;
    AliasEditor profileLoader;
    /** The report reason prompt's callback; the dialog holds it only weakly. */
    ReportReasonCallback reportCallback;
    UserInfoModel userInfoModel;
    MyVideosModel myVideosModel;
    /** The whisper timer's view on the action bar; an update replaces it. */
    private BBWhisperTimerView whisperTimerView;

    /**
     * Starts as NON_BUDDY_USER and is overwritten by each updateProfileState call.
     */
    ProfileViewType profileState = ProfileViewType.NON_BUDDY_USER;
    /**
     * Keys are ids of RequestIds sent from this view. onBlacklistResult ignores any result whose
     * id is not a key here.
     */
    Map<Long, Boolean> requestStates = new HashMap();
    /**
     * Replaced by each report follow-up or unblacklist call, so only the newest request is held
     * here; earlier ids stay in requestStates.
     */
    RequestId pendingRequest = null;
    RequestId unusedRequest = null;
    RequestId pendingCallback;

    private boolean radarHost;
    private boolean isWhisperMode;
    private final String whisperChatId;

    android.arch.lifecycle.LifecycleOwner lifecycleOwner = null;

    /**
     * showLike comes from the constructor; canLike and likeState feed updateLikeState.
     */
    boolean showLike = false;
    boolean canLike = true;
    int likeState = 0;

    /**
     * Receives the requestUserInfo reply started in onViewInit; onDestroy cancels it and clears
     * the field.
     */
    private DelayedTask eventListener = new ProfileStartTask(this);
    private LikeResultListener likeConfirmListener = null;

    /**
     * Every listener from here to paRemovedListener is added in onInstallBBNotification and
     * removed in onFreeBBNotification. The exception is postImageListener, which follows
     * onShowView and onHideView instead.
     */
    private Listener postImageListener = new DisplayPostImageListener(this);
    private Listener buddyListListener = new AddBuddyRequestListener(this);
    private Listener friendStateListener = new AcceptFriendRequestListener(this);
    private MainThreadListener buddyListChangeListener = new BuddyStatusEventListener(this);
    Listener onPaStateListener = new TitleUpdateListener(this);
    private MainThreadListener invitationListener = new IntegerEventListener(this);
    private MainThreadListener eventAckedListener = new ProfileRequestListener(this);
    private Listener pendingListener = new UserNotFoundListener(this);
    private MainThreadListener paAddSuccessListener = new PublicAccountFollowListener(this);
    private MainThreadListener paRemovedListener = new PublicAccountUnfollowListener(this);

    /**
     * blacklistMenuCallback serves showBlacklistMenu and reportMenuCallback serves showReportMenu.
     */
    OnMenuItemClickListener profileMenuListener = new ProfileMenuClickListener(this);
    private OnMenuItemClickListener blacklistMenuCallback = new MenuActionListener(this);
    OnMenuItemClickListener reportMenuCallback = new ReportMenuClickListener(this);
    /**
     * Both confirm callbacks are built on first use by showBanDialog and showDeleteBuddyDialog and
     * reused by every later dialog.
     */
    private ConfirmBoxCallback banUserCallback;
    ConfirmBoxCallback deleteBuddyCallback;
    NetworkErrorResetRunnable profileEventHandler = new NetworkErrorResetRunnable(this, (byte)0);

    /**
     * Finds mediaInfo's position in its item's media list by equals and opens the browser there.
     * If nothing matches, the loop resets index to 0, so the browser opens at the first image. For
     * example, a match on the third entry gives index 2.
     */
    void browseBuzzImage(BBBuzzMediaInfo mediaInfo) {
        BBBuzzItemInfo itemInfo = mediaInfo.getItemInfo();
        Iterator<BBBuzzMediaInfo> iterator = itemInfo.getReadonlyMediaList().iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = 0;
                break;
            }
            BBBuzzMediaInfo media = iterator.next();
            ImageFileInfo fileInfo = new ImageFileInfo();
            fileInfo.setFileId(media.getFileId());
            fileInfo.setThumbFileId(media.getThumbFileId());
            if (media.equals(mediaInfo)) {
                break;
            }
            index++;
        }
        BBBuzzImageBrowserSimpleActivity.startBrowsing(getContext(), itemInfo.getItemId(), index);
    }

    /**
     * A null event counts as a network failure. After a successful report, an own profile only
     * hides the progress. For a user who is not blacklisted, it starts a permission check and
     * records that request with true, so its later result makes onBlacklistResult run
     * BlacklistAddedTask.
     */
    void onReportResult(BusEvent event) {
        if (event == null) {
            showNetworkError();
        } else if (((CommandResult) event).isSuccess()) {
            ToastManager.showToastRes(R.string.hud_report_success);
            if (isOwnProfile()) {
                _hideOp();
            } else if (!BuddyManager.getInstance().isBlacklisted(userId)) {
                pendingRequest = new RequestId();
                int result = BuddyManager.getInstance().checkPermission(userId, pendingRequest);
                // 228: no request was sent
                if (result == 228) {
                    _hideOp();
                } else if (result == -1) {
                    ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
                    _hideOp();
                } else {
                    requestStates.put(pendingRequest.getId(), true);
                }
            }
        }
    }

    /**
     * Handles only results for requests recorded in requestStates. The add or clear step runs on
     * the background executor, and BlacklistUpdateHandler then runs on the UI thread through bolts
     * continueWith. The toast is shown at once, without waiting for either step.
     */
    void onBlacklistResult(BusEvent event) {
        if (event != null) {
            CommandResult response = (CommandResult) event;
            long requestId = ((CommandResult) event).mRequestId.getId();
            if (requestStates.containsKey(requestId)) {
                if (response.isSuccess()) {
                    // true marks an add to the blacklist, false a removal
                    if (requestStates.get(requestId).booleanValue()) {
                        bolts.Task.call(new BlacklistAddedTask(this), LoopExecutors.BACKGROUND)
                                .continueWith(new BlacklistUpdateHandler(this), bolts.Task.UI_THREAD_EXECUTOR, null);
                    } else {
                        bolts.Task.call(new BlacklistClearTask(this), LoopExecutors.BACKGROUND)
                                .continueWith(new BlacklistUpdateHandler(this), bolts.Task.UI_THREAD_EXECUTOR, null);
                    }
                    ToastManager.showToastRes(R.string.hud_blacklist_updated);
                } else {
                    showNetworkError();
                }
            }
        }
    }

    /**
     * The follow control is enabled when likeState is 1, or when it is 0 and canLike holds; any
     * other value disables it. For example, likeState 0 with canLike false gives a disabled
     * control showing 0. The cast relies on mSection being the ProfileSectionBuilder set in the
     * constructor.
     */
    void updateLikeState() {
        ((ProfileSectionBuilder) mSection).extraItemHost.setFollowStatus(Integer.valueOf(likeState),
                likeState == 0 && canLike || likeState == 1);
    }

    /**
     * Clearing the field makes the next scheduleRefresh build a fresh runnable.
     */
    void cancelRefresh() {
        if (refreshRunnable != null) {
            LoopScheduler.getInstance().cancel(refreshRunnable);
            refreshRunnable = null;
        }
    }

    /**
     * Shows a wait message and sends an unban request only if the user is on the local blacklist.
     * Otherwise it takes the same path as a 228 reply and just hides the message. A request that
     * was sent is recorded with false, so onBlacklistResult runs BlacklistClearTask for it.
     */
    void removeFromBlacklist() {
        _displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
        pendingRequest = new RequestId();
        BuddyManager buddyManager = BuddyManager.getInstance();
        int uid = userId;
        RequestId request = pendingRequest;
        int result;
        if (buddyManager.getBlacklist().contains(uid)) {
            AuthRequests.getInstance();
            result = AuthRequests.unbanUser(request, uid);
        } else {
            result = 228;
        }
        // 228: no request was sent
        if (result == 228) {
            _hideOp();
        } else if (result == -1) {
            showNetworkError();
        } else {
            requestStates.put(pendingRequest.getId(), false);
        }
    }

    void showReportMenu() {
        PopupMenu menu = new PopupMenu(getContext(), getResources().getString(R.string.bt_report));
        menu.setMenuListener(reportMenuCallback);
        menu.addItemWithTitle(R.string.bt_report_porn_pictures, -999, Integer.valueOf(0));
        menu.addItemWithTitle(R.string.bt_report_scam, -999, Integer.valueOf(1));
        menu.addItemWithTitle(R.string.bt_report_harassment, -999, Integer.valueOf(2));
        menu.addItemWithTitle(R.string.bt_report_spam_ads, -999, Integer.valueOf(6));
        menu.addItemWithTitle(R.string.bt_report_copyright, -999, Integer.valueOf(3));
        menu.addItemWithTitle(R.string.bt_report_others, -999, Integer.valueOf(4));
        menu.buildFullscreenMenu();
        menu.showAnchored(this);
    }

    /**
     * Reuses one DeleteBuddyConfirmListener across dialogs; both branches show the box centred on
     * m_contentView.
     */
    void showDeleteBuddyDialog() {
        BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.text_confirm_delete_buddy));

        if (deleteBuddyCallback != null) {
            confirmBox.setCallback(deleteBuddyCallback);
            confirmBox.showAtCenter(m_contentView);
        } else {
            deleteBuddyCallback = new DeleteBuddyConfirmListener(this);
            confirmBox.setCallback(deleteBuddyCallback);
            confirmBox.showAtCenter(m_contentView);
        }
    }

    /**
     * Whisper mode is on exactly when whisperId is non-null. mSection is set to a
     * ProfileSectionBuilder here, and updateLikeState, onInstallBBNotification and
     * onFreeBBNotification cast it back, so it must stay that type.
     */
    public BBUserProfileView(Context context, int uid, int profileSource, String whisperId,
            boolean showLikeFromFlip) {
        super(context);
        this.userId = uid;
        this.source = profileSource;
        mSection = new ProfileSectionBuilder(this, context);
        this.isWhisperMode = whisperId == null ? false : true;
        this.whisperChatId = whisperId;
        this.showLike = showLikeFromFlip;
    }

    /**
     * Must run before onShowView, which calls toggleFollow and loadRecent on these models.
     */
    public void setRegistry(android.arch.lifecycle.LifecycleOwner owner, UserInfoModel model,
            MyVideosModel videosModel) {
        lifecycleOwner = owner;
        userInfoModel = model;
        myVideosModel = videosModel;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // Distance extras are read only for sources 2, 6 and 11. For any other source,
        // distanceTime stays null, distance stays 0 and radarHost stays false.
        if (2 == source || 6 == source || 11 == source) {
            Bundle extras = getActivity().getIntent().getExtras();
            if (null != extras) {
                distanceTime = extras.getString("distance_time");
                distance = extras.getInt("distance");
                radarHost = extras.getBoolean("distance_radar_host", false);
            }
        }

        // State is first built from cached info, so the screen is filled before requestUserInfo
        // answers; userInfo may still be null at this point.
        updateProfileState();

        UserInfoManager.getInstance().requestUserInfo(userId, eventListener);

        // The detector reports to onGesture, which acts only on a three-finger long press; that
        // press's timeout is set to 2000 here.
        touchHandler = new MultiTouchGestureDetector(this);
        touchHandler.setLongPressTimeout(2000);

        touchHandler.addGestureListener(this);
        profileLoader = new AliasEditor(this, userId);
    }

    /**
     * Every touch goes to the gesture detector first, but the return value still comes from super,
     * so interception is unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchHandler.onTouch(this, ev);

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Checks run in priority order: self, banned, buddy, service account (followed or not),
     * blacklisted, request received, then request allowed (split by source) or request sent. The
     * first match wins. For example, a banned buddy shows as BANNED, and a blacklisted service
     * account gets a public account state.
     */
    final void updateProfileState() {
        // May be null when nothing is cached, so checks below that read it test for null first.
        userInfo = UserInfoManager.getInstance().getUserInfo(userId);

        // Get the state of buddy
        if (MyInfoManager.getInstance().isMe(userId)) {
            profileState = ProfileViewType.ME;
        } else if (userInfo != null && userInfo.isUserBanned()) {
            profileState = ProfileViewType.BANNED;
        } else if (BuddyManager.getInstance().isBuddy(userId)) {
            profileState = ProfileViewType.BUDDY_USER;
        } else if (userInfo != null && userInfo.isService()) {
            if (BuddyManager.getInstance().isService(userId)) {
                profileState = ProfileViewType.PUBLIC_ACCOUNT_FOLLOWED;
            } else {
                profileState = ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED;
            }
        } else if (BuddyManager.getInstance().isBlacklisted(userId)) {
            profileState = ProfileViewType.BLACKLISTED;
        } else {
            // Looks for a stored buddy record of this user with a received-request remote state;
            // the first such record decides.
            com.veltenex.manager.BuddyManager.getInstance();
            int uid = userId;
            List<BBExtraBuddyInfo> buddyInfoList = UserDatabase.getInstance().buddyStore.getInfosByUserId(uid);
            BBExtraBuddyInfo buddyInfo = null;
            if (buddyInfoList != null) {
                Iterator<BBExtraBuddyInfo> iterator = buddyInfoList.iterator();
                while (iterator.hasNext()) {
                    BBExtraBuddyInfo item = iterator.next();
                    // remote state 1 or 3 marks a request received from this user
                    if (item.getRemoteState() == 1 || item.getRemoteState() == 3) {
                        buddyInfo = item;
                        break;
                    }
                }
            }

            if (buddyInfo != null) {
                profileState = ProfileViewType.BUDDY_PENDING_REQUEST_RECEIVED;
            } else if (BuddyRequestManager.getInstance().isRequestAllowed(userId)) {
                if (source == 6 || source == 11) {
                    profileState = ProfileViewType.NON_BUDDY_SHAKE;
                } else if (source == 9) {
                    profileState = ProfileViewType.NON_BUDDY_FLIP;
                } else {
                    profileState = ProfileViewType.NON_BUDDY_USER;
                }
            } else {
                profileState = ProfileViewType.BUDDY_PENDING_REQUEST_SENT;
            }
        }

        // Set Profile Name
        if (userInfo != null && userInfo.isVerifiedAccount()) {
            m_actionBar.clearAll();
            m_actionBar.setTitleVerifiedAccount(userInfo.getDisplayName());
            BBActionBar actionBar = m_actionBar;
            BTextView verifiedHint = new BTextView(actionBar.getContext());
            verifiedHint.setText(R.string.bt_verified_account);
            verifiedHint.setTextAppearance(actionBar.getContext(), R.style.verified_account_hint);
            // -2 is WRAP_CONTENT for both dimensions.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = Dimens.marginSmall;
            verifiedHint.setLayoutParams(params);
            actionBar.setTitleViewOrientation(1);
            actionBar.addTitleView(verifiedHint);
        } else {
            if (userInfo != null) {
                m_actionBar.setTitle(userInfo.getDisplayName());
            }
            m_actionBar.clearAll();
        }

        // Set Whisper Mode
        if (isWhisperMode) {
            // Registers the new timer view and this view as listener for the conversation;
            // onDestroy removes both.
            String conversationId = whisperChatId;

            LinearLayout mActions = (LinearLayout) m_actionBar.findViewById(R.id.actionbar_actions);
            // The view an earlier update added is off the action bar now (clearAll above).
            WhisperTimerManager.getInstance().removeCallback(conversationId, whisperTimerView);
            whisperTimerView = new BBWhisperTimerView(getContext());
            int padding = Dimens.paddingDefault;
            whisperTimerView.setPadding(padding, padding, padding, padding);

            mActions.addView(whisperTimerView);
            WhisperTimerManager.getInstance().addCallback(conversationId, whisperTimerView);
            WhisperTimerManager.getInstance().addListener(conversationId, this);
        }
        // The menu action is added for everyone except the user themselves, banned users and
        // public accounts that are not followed.
        if (!MyInfoManager.getInstance().isMe(userId) && profileState != ProfileViewType.PUBLIC_ACCOUNT_NOT_FOLLOWED && profileState != ProfileViewType.BANNED) {
            m_actionBar.addActionItem(new ProfileMenuAction(this));
        }

        // Runs last, after profileState and userInfo are current.
        bindData();
    }

    /**
     * Each registration here has a matching removal in onFreeBBNotification, and the two lists
     * have to be kept in step.
     */
    @Override
    public void onInstallBBNotification() {
        ManagerRegistry.getInstance().onBuddyRequestAdded().addListener(buddyListListener);
        ManagerRegistry.getInstance().onFriendRequestAccepted().addListener(friendStateListener);
        register("buddy_list_change", buddyListChangeListener, BusType.NETWORK_BUS);
        register("event_acked", eventAckedListener, BusType.NETWORK_BUS);
        register("remote_invitation_received", invitationListener, BusType.NETWORK_BUS);
        ChatManagerHolder.getInstance().onUserNotFound().addListener(pendingListener);
        register("on_pa_add_success", paAddSuccessListener, BusType.NETWORK_BUS);
        register("on_pa_removed", paRemovedListener, BusType.NETWORK_BUS);
        ManagerRegistry.getInstance().onTitleUpdated().addListener(onPaStateListener);

        ((ProfileSectionBuilder) mSection).bindObservers();
    }

    @Override
    public void onFreeBBNotification() {
        ManagerRegistry.getInstance().onBuddyRequestAdded().removeListener(buddyListListener);
        ManagerRegistry.getInstance().onFriendRequestAccepted().removeListener(friendStateListener);
        unregister("buddy_list_change", buddyListChangeListener, BusType.NETWORK_BUS);
        unregister("event_acked", eventAckedListener, BusType.NETWORK_BUS);
        unregister("remote_invitation_received", invitationListener, BusType.NETWORK_BUS);
        ChatManagerHolder.getInstance().onUserNotFound().removeListener(pendingListener);
        unregister("on_pa_add_success", paAddSuccessListener, BusType.NETWORK_BUS);
        unregister("on_pa_removed", paRemovedListener, BusType.NETWORK_BUS);
        ManagerRegistry.getInstance().onTitleUpdated().removeListener(onPaStateListener);

        // profileLoader is created in onViewInit, so this call relies on onViewInit having run
        // first.
        profileLoader.unregisterListener();

        ((ProfileSectionBuilder) mSection).notifyFreeNotification();
    }

    @Override
    public void onShowView() {
        super.onShowView();

        // postImageListener is active only while the view is shown; onHideView removes it.
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().addListener(postImageListener);

        // A radar host posts false here and true in onHideView, so the event follows the view's
        // visibility.
        if (radarHost) {
            EventBus2.getNetworkBus().postEvent("on_radar_removed_from_pool", new BusEvent(Boolean.valueOf(false)));
        }
        EventBus2.post("refresh_profile_item", new BusEvent(), BusType.UI_BUS);
        userInfoModel.toggleFollow(userId);
        myVideosModel.loadRecent(userId);
    }

    @Override
    public void onHideView() {
        super.onHideView();

        if (radarHost) {
            EventBus2.getNetworkBus().postEvent("on_radar_removed_from_pool", new BusEvent(Boolean.valueOf(true)));
        }

        BBUIDLNotificationManager.getInstance().onDisplayPostImage().removeListener(postImageListener);
    }

    /**
     * Only a three-finger long press acts: it shows a done toast and copies the user's customized
     * id to the clipboard, which needs userInfo to be loaded.
     */
    @Override
    public final void onGesture(GestureType type) {
        switch (type) {
            case THREE_FINGER_LONG_PRESS:
                ToastManager.showToastRes(R.string.bt_done);
                ClipboardHelper.getInstance().setText(userInfo.getCustomizedId());
                break;
            default:
                break;
        }
    }

    /**
     * A positive reaction shows the LikePopup only while both confirm flags are true (both default
     * to true). It then clears profile_like_confirm, so later positive reactions skip the popup.
     * Every other case finishes the activity with result code -1 (Activity.RESULT_OK) and the
     * reaction and user id as extras.
     */
    public final void finishWithFlipLike(boolean isPositiveReaction) {
        if (isPositiveReaction && PrivacySettings.getInstance()._getBoolean("show_like_confirm", true) && UiPreferences.getInstance()._getBoolean("profile_like_confirm", true)) {
            LikePopup likePopup = new LikePopup(getContext(), userId);
            likeConfirmListener = new FlipLikeResultListener(this, true, (byte)0);
            likePopup.setListener(likeConfirmListener);
            likePopup.show(this);
            UiPreferences.getInstance()._setBoolean("profile_like_confirm", false);
        } else {
            Intent data = new Intent();
            data.putExtra("flip_like", isPositiveReaction);
            data.putExtra("flip_like_uid", userId);

            getActivity().setResult(-1, data);
            finishActivity();
        }
    }

    /**
     * Hides the progress before the error toast. It is used for null events, failed blacklist
     * results and -1 replies.
     */
    final void showNetworkError() {
        _hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
    }

    /**
     * Reached from onDialogAction for any action id other than 1.
     */
    final void showBanDialog() {
        BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.text_dialog_ban_user_message));

        if (banUserCallback != null) {
            confirmBox.setCallback(banUserCallback);
            confirmBox.showAtCenter(m_contentView);
        } else {
            banUserCallback = new BlacklistConfirmListener(this);
            confirmBox.setCallback(banUserCallback);
            confirmBox.showAtCenter(m_contentView);
        }
    }

    /**
     * Action 1 runs ProfileTimeoutRunnable after a 100 ms delay; every other id, unknown ones
     * included, opens the ban dialog.
     */
    protected final void onDialogAction(int actionId) {
        switch (actionId) {
            case 1:
                postDelayed(new ProfileTimeoutRunnable(this), 100L);
                break;

            default:
                showBanDialog();
                break;
        }
    }

    /**
     * Two items tagged 0 for adding to the blacklist and 1 for reporting.
     */
    public final void showBlacklistMenu() {
        PopupMenu menu = new PopupMenu(getContext());
        menu.setMenuListener(blacklistMenuCallback);
        menu.addItemWithTitle(R.string.bt_blacklist_add, -999, Integer.valueOf(0));
        menu.addItemWithTitle(R.string.bt_blacklist_report, -999, Integer.valueOf(1));
        menu.buildFullscreenMenu();
        menu.showAnchored(this);
    }

    /**
     * Registered in updateProfileState through addListener. When the conversation's timer expires,
     * the activity ends.
     */
    @Override
    public final void onTimerExpired(String errMsg) {
        getActivity().finish();
    }

    /**
     * Reads the stored extended info row for userId and parses it; returns null when no row
     * exists.
     */
    final LocalUserExtraInfo getExtendedInfo() {
        BBUserExtendedInfo extendedInfo = UserDatabase.getInstance().userExtendedInfoDao.findById(userId);
        return extendedInfo == null ? null : extendedInfo.parseProtoInfo();
    }

    /**
     * Returns null when there is no buddy record and source is not 6, 9 or 11. With a record, the
     * record's own source picks the label, and a distance is added only for record sources 2, 6 or
     * 11 while the user is not a buddy. For example, a non-buddy with record source 6 gets the
     * label plus a distance, while a buddy with the same record gets just the label.
     */
    final Spannable getUserSource() {
        SpannableStringBuilder sourceString = null;

        com.veltenex.manager.BuddyManager.getInstance();
        BBExtraBuddyInfo buddyInfo = com.veltenex.manager.BuddyManager.getBuddyInfo(userId);

        if (buddyInfo == null) {
            if (source == 6 || source == 9 || source == 11) {
                sourceString = buildSourceText(null, ResourceUtil.getString(com.veltenex.manager.BuddyManager.getSourceLabelRes(source)));
            }
        } else {
            String sourceLabel = ResourceUtil.getString(com.veltenex.manager.BuddyManager.getSourceLabelRes(buddyInfo.getSource()));
            if ((buddyInfo.getSource() == 2 || buddyInfo.getSource() == 6 || buddyInfo.getSource() == 11) && !BuddyManager.getInstance().isBuddy(userId)) {
                sourceString = buildSourceText(buddyInfo, sourceLabel);
            } else {
                sourceString = new SpannableStringBuilder(sourceLabel);
            }
        }

        return sourceString;
    }

    /**
     * Appends the distance in parentheses, coloured text_highlight. It uses the record's own
     * distance when that is above 0, and otherwise the city distance text from LocationService.
     * Nothing is appended when that text is empty, and a null record always takes the
     * LocationService path.
     */
    private SpannableStringBuilder buildSourceText(BBExtraBuddyInfo buddyInfo, String base) {
        SpannableStringBuilder sb = new SpannableStringBuilder(base);

        if (buddyInfo != null && buddyInfo.getDistance() > 0.0F) {
            String distance = " (" + ProfileUtils.formatDistance(buddyInfo.getDistance()) + ")";
            Spannable span = new SpannableString(distance);
            span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_highlight)), 0, distance.length(), 18);
            sb.append(span);
        } else {
            String distance = LocationService.getInstance().getDistanceTextToCity(userId);

            if (!TextUtils.isEmpty(distance)) {
                distance = " (" + distance + ")";
                Spannable span = new SpannableString(distance);
                span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_highlight)), 0, distance.length(), 18);
                sb.append(span);
            }
        }

        return sb;
    }

    /**
     * Maps the relationship code to its label; returns null when the label equals
     * label_relationship_undefine.
     */
    final String getRelationshipStatus() {
        String relationship = RelationshipLabels.relationshipLabels.get(userInfo.getRelationship());
        return (relationship.equals(ResourceUtil.getString(R.string.label_relationship_undefine)) ? null : relationship);
    }

    /**
     * True when source is 9 or when userId matches the user at index 0 in FlipManager.
     * onReportResult then only hides the progress instead of sending a request.
     */
    final boolean isOwnProfile() {
        BBUserInfo fakeMy = FlipManager.getInstance().getUserInfoAt(0);
        if (source == 9 || (fakeMy != null && userId == fakeMy.getUserId().intValue())) {
            return true;
        }
        return false;
    }

    /**
     * Reuses one NetworkErrorRunnable, so cancelRefresh can cancel the same instance.
     */
    public final void scheduleRefresh(int delayMillis) {
        if (refreshRunnable == null) {
            refreshRunnable = new NetworkErrorRunnable(this, (byte)0);
        }
        LoopScheduler.getInstance().schedule(refreshRunnable, delayMillis);
    }

    /**
     * The null check together with clearing the field keeps a second call from cancelling the task
     * again. In whisper mode, the timer view and this listener are also detached from the
     * conversation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventListener != null) {
            eventListener.cancelRunnable();
            eventListener = null;
        }
        if (isWhisperMode) {
            WhisperTimerManager.getInstance().removeCallback(whisperChatId, whisperTimerView);
            WhisperTimerManager.getInstance().removeListener(whisperChatId, this);
        }
    }
}
