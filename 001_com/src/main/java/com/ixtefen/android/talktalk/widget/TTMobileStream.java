/*
 * A CoordinatorLayout for a mobile live-show screen that joins a chat list, a singer header with
 * follow button, a viewer count, flower and gift sending, two gift-banner slots and a network
 * status line. The host first assigns the view fields, then calls setup(), which dereferences
 * messageList, onlineBar, unreadBar, giftCombo and both gift notifications. After that, server
 * callbacks drive the state: onJoinedChannel, onSingerChanged, onFollowInfo and the message
 * callbacks. Delayed work (flower refresh, banner dismissal, follow status updates) is posted to
 * one main-looper Handler. Chat items flow through appendMessage or onGiftRecord, which trim the
 * adapter list and then either scroll or count unread messages. The flower stock is derived from
 * flowerStartTime and flowerIntervalMs and capped at three.
 */
package com.ixtefen.android.talktalk.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.AnimResources;
import com.ixtefen.android.talktalk.plugin.ChatRoomListener;
import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LiveShowActionCallback;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.core.LoginSession;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.NoticeMessage;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.SimpleMessage;
import com.ixtefen.android.talktalk.plugin.jobs.FollowSingerJob;
import com.ixtefen.android.talktalk.plugin.network.LeagueRank;
import com.ixtefen.android.talktalk.plugin.network.MissionListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.network.request.packet.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.network.request.packet.UserFollowInfoTask;
import com.ixtefen.android.talktalk.plugin.network.request.UserCurrencyJob;
import com.ixtefen.android.talktalk.plugin.service.GiftPayload;
import com.ixtefen.android.talktalk.plugin.service.StreamingTipEvents;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ModeratorChecker;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.widget.bubble.HeartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TTMobileStream extends CoordinatorLayout {
    TextView networkText;
    ImageView networkIcon;
    ChatMessageAdapter chatAdapter;
    EventBus2 eventBus;
    com.birbit.android.jobqueue.JobManager jobQueue;
    LoginSession loginSession;
    /**
     * Supplies the next banner item to showNextBanner and receives combo banners back through
     * setPrimary and setSecondary.
     */
    StreamDataSource bannerDataSource;
    /**
     * Item currently shown in the top banner slot; showNextBanner fills a slot only while its
     * field is null.
     */
    LevelItem topBanner;
    LevelItem bottomBanner;
    TTMobileGiftNotification topGiftNotification;
    TTMobileGiftNotification bottomGiftNotification;

    /**
     * Index 0 selects the top dismiss task and any other value selects the bottom one. The
     * runnable's current value is captured, so setup assigns both dismiss fields before it calls
     * this; calling it earlier would pass null.
     */
    private AutoHideListener createAutoHide(int index) {
        Runnable autoDismiss = (index == 0) ? topGiftDismiss : bottomGiftDismiss;
        return new StreamAutoHideController(this, autoDismiss);
    }

    /**
     * Posted on mainHandler to close the top banner, either after the banner's score in
     * milliseconds or at once when a stronger banner must replace it; created in setup.
     */
    Runnable topGiftDismiss;

    Runnable bottomGiftDismiss;

    RecyclerView messageList;
    LinearLayout unreadBar;
    TextView unreadText;
    TTEditText chatInput;
    ImageButton streamerButton;
    ImageButton shareButton;
    ImageButton giftButton;
    ImageButton moreButton;
    LinearLayout chatLayout;
    LinearLayout inputContainer;
    TTOnlineBar onlineBar;

    RelativeLayout anchorLayout;
    CircleImageView avatarView;
    TextView singerNameText;
    TTDjRankingView singerNameView;
    LinearLayout singerInfoLayout;
    LinearLayout singerBlock;
    TextView viewerCountText;
    ImageButton followButton;

    TTGiftCombo giftCombo;

    TTRankingView rankingView;

    View gateView;
    private FrameLayout comboContainer;

    private TTSelectGiftView selectGiftView;
    private PopupWindow giftPopup;
    TTGiftConfirm giftConfirmPanel;
    /** The latest super gift image's load target; Picasso holds it only weakly. */
    private GiftBitmapTarget superGiftTarget;

    /**
     * When true, onInterceptTouchEvent returns true, so touches stop at this layout and never
     * reach its children.
     */
    private boolean disableTouch = false;

    EffectsPopupWindow streamerMenu;
    StreamerControlPopup streamerControl;

    /**
     * Created lazily in setupFlower and posted for the moment the next flower accrues; release
     * removes it.
     */
    Runnable flowerRunnable;

    /**
     * Latest singer passed to onSingerChanged; the gift confirm panel and the gift picker read its
     * id, name and avatar.
     */
    private Participant singerInfo;

    MyProfile currentUser;
    private boolean streamerMode;

    /**
     * Cached flower stock from 0 to 3, written by pushFlowerState; sendFlowers uses it as the gift
     * quantity.
     */
    int flowerCount = 0;
    boolean isStreamer = false;
    /**
     * 0 until the first onJoinedChannel, then the join time in ms; the chat first-wait rule
     * measures from it.
     */
    long joinTime = 0L;
    /**
     * Start of the chat-interval window in ms, compared with ChatInterval in sendChatMessage; -1
     * switches that check off.
     */
    long lastChatTime = 0L;

    /**
     * True while the list follows new messages; when false, appended messages raise the unread
     * counter instead.
     */
    boolean autoScroll = true;
    int unreadCount = 0;

    /**
     * Bound to the main looper, so every posted task runs on the UI thread and may touch views.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The banner's show and hide (ShowStreamTask, HideStreamTask): queued task, item, animator. */
    Runnable showRunnable;
    Runnable hideRunnable;
    LevelItem showItem;
    LevelItem hideItem;
    Animator showAnimator;
    Animator hideAnimator;
    StreamShowCallback callback;
    /** Participants loaded before the listener was set (DeferredParticipantTask). */
    Pair<List<Participant>, Boolean> participantData;

    /**
     * Epoch ms from which flowers accrue; -1 means no join data yet, and setupFlower then does
     * nothing but log.
     */
    private long flowerStartTime = -1L;
    /**
     * Milliseconds per flower: 200000 ms (200 s) until onJoinedChannel supplies FlowersInterval in
     * seconds.
     */
    private int flowerIntervalMs = 200000;
    /**
     * -1 until onSingerChanged takes the first singer's userId; gift, flower and singer-click
     * actions refuse to run while it is -1.
     */
    private int singerId = -1;
    private int viewerCount = 0;
    private int followCount = -1;
    private int unusedCounter = -1;
    TTKeyboardAwareLayout keyboardAwareLayout;
    NetworkManager networkManager;
    FollowNotifyManager followNotifyManager;
    private ChannelTextControlInfo textControlInfo;

    FollowStatus followStatus;

    TTLevelNotification levelNotification;

    TTLevelUpNotification levelUpNotification;

    HeartView heartView;

    private LiveShowActionCallback topupAction;

    private OpenableCallback onlineBarClickListener;
    private ShowListener guardianClickListener;
    private ClosableCallback showGiftListener;
    ParticipantListener userClickListener;
    private FacebookShareListener facebookShareListener;

    /**
     * Lets the follow animation in onFollowInfo run once per follow click: onFollowClicked sets
     * it, and the FS_FOLLOW branch clears it.
     */
    private boolean followPending = true;
    String currentNetworkText;

    private String defaultNetworkText;
    /**
     * Gate mode kept until the gift picker exists; onSelectGiftClicked applies it when it builds
     * the view.
     */
    private boolean pendingGiftState;

    View rankContainer;

    CoordinatorLayout.LayoutParams childLayoutParams;

    private MissionPanel missionPanel;

    ChatRoomListener guestPermissionAction;
    /**
     * Time of the last follow info handled for a viewer; follow and unfollow clicks within 1200 ms
     * of it are ignored.
     */
    private long followClickTime = -1L;
    private boolean unfollowPending = true;

    public TTMobileStream(Context context, boolean streamerMode_) {
        super(context);
        streamerMode = streamerMode_;
    }

    /**
     * Before the gift picker exists, the action is parked in pendingTopupAction, which
     * onSelectGiftClicked applies when it builds the view.
     */
    public void setOnTopup(LiveShowActionCallback topupAction_) {
        topupAction = topupAction_;
        if (selectGiftView == null) {
            pendingTopupAction = topupAction_;
        } else {
            selectGiftView.setOnTopup(topupAction_);
        }
    }

    private LiveShowActionCallback pendingTopupAction;

    CameraSwitchListener streamControl;

    /**
     * Forwards the callback to whichever streamer popups already exist; setIsStreamer later hands
     * it to the effects menu it creates.
     */
    public void setStreamControl(CameraSwitchListener callback_) {
        streamControl = callback_;
        if (streamerMenu != null) {
            streamerMenu.setCallback(callback_);
        }

        if (streamerControl != null) {
            streamerControl.setListener(callback_);
        }

        if (streamerOverlay != null) {
            streamerOverlay.setCallback(callback_);
        }
    }

    /**
     * A league of 0 or less hides the ranking view. Rank 0 shows the default look, and ranks 1 to
     * 3 show gold, silver or copper icons without text. Any other rank shows the medal icon with
     * the number, so rank 7 displays "7".
     */
    public final void onLeagueRankChanged(LeagueRank rank) {
        LeagueRank leagueRank = rank;
        if (leagueRank.league > 0) {
            Logger.info("rank changed %d", leagueRank.rank);
            rankingView.setVisibility(View.VISIBLE);
            switch (leagueRank.rank) {
                case 0:
                    rankingView.showDefault();
                    break;
                case 1:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_gold));
                    rankingView.rankText.setVisibility(View.GONE);
                    break;
                case 2:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_silver));
                    rankingView.rankText.setVisibility(View.GONE);
                    break;
                case 3:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_copper));
                    rankingView.rankText.setVisibility(View.GONE);
                    break;
                default:
                    int position = leagueRank.rank;
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.live_rank_ic_medals));
                    rankingView.rankText.setVisibility(View.VISIBLE);
                    rankingView.rankText.setText(String.valueOf(position));
                    break;
            }
        } else {
            rankingView.setVisibility(GONE);
        }
    }

    /**
     * Wraps the text in a NoticeMessage carrying the bubble, then appends it like any other chat
     * item, with trimming and scroll handling.
     */
    public final void showLevelUpMessage(BubbleInfo bubbleInfo, String msg) {
        NoticeMessage message = new NoticeMessage(msg);
        message.setBubble(bubbleInfo);
        Logger.debug("xxx receive bubble level up message");
        appendMessage(message);
    }

    /**
     * The panel is created once: 78dp wide at bottom-end, with a bottom margin of 60dp (6dp × 10)
     * and an end margin of 6dp. Later calls only replace its missions. The gift combo is brought
     * in front so the new panel does not cover it.
     */
    public final void showMission(MissionListResponse missions) {
        if (missionPanel == null) {
            missionPanel = new MissionPanel(getContext());
            int w = ScreenUtils.dpToPx(78);
            LayoutParams lp = new LayoutParams(w, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | GravityCompat.END;
            int margin = ScreenUtils.dpToPx(6);
            lp.bottomMargin = margin * 10;
            lp.rightMargin = margin;
            addView(missionPanel, lp);
            if (giftCombo != null) {
                bringChildToFront(giftCombo);
            }
        }

        missionPanel.setMissions(missions);
    }

    public final void updateRankUsers(ArrayList<RankEntry> users) {
        if (singerNameView != null) {
            singerNameView.setRankUsers(users);
        }
    }

    /**
     * Disabling also clears the text, focus and activated state, so a half-typed message cannot
     * survive a mute, and it swaps in the muted hint.
     */
    public void setChatEnable(boolean enabled) {
        chatInput.setEnabled(enabled);

        if (enabled) {
            chatInput.setHint(StringRes.tt_message_hint);
        } else {
            chatInput.setActivated(false);
            chatInput.clearFocus();
            chatInput.setText(null);
            chatInput.setHint(StringRes.tt_muted_hint);
        }
    }

    private String roomId;

    public void setRoomID(String roomId_) {
        roomId = roomId_;
    }

    public void setOnlineBarClicked(OpenableCallback onlineBarClickListener_) {
        onlineBarClickListener = onlineBarClickListener_;
    }

    public void setOnGuardianClicked(ShowListener guardianClickListener_) {
        guardianClickListener = guardianClickListener_;
    }

    public void setOnShareToFacebookClicked(FacebookShareListener listener) {
        facebookShareListener = listener;
    }

    public void setOnShowGiftClicked(ClosableCallback listener) {
        showGiftListener = listener;
    }

    /**
     * Reaches the adapter and the singer ranking view only if they already exist. The online bar
     * gets the listener only inside setup, so it must be set before setup to reach that bar.
     */
    public void setOnUserClicked(ParticipantListener listener) {
        userClickListener = listener;
        if (chatAdapter != null) {
            chatAdapter.setListener(userClickListener);
        }

        if (singerNameView != null) {
            singerNameView.setonUserClicked(userClickListener);
        }
    }

    public void setBannerNotificationCallback(StreamDataSource dataSource) {
        bannerDataSource = dataSource;
    }

    /**
     * Returning disableTouch lets setDisableTouch block all child touches without changing the
     * children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return disableTouch;
    }

    public final void onOnlineBarClick() {
        if (onlineBarClickListener != null) {
            onlineBarClickListener.onOpen();
        }
    }

    /**
     * Pulls the shared services from AppContext, then builds the chat list, the optional heart
     * view, the combo container and the banner auto-hide callbacks. It must run before any message
     * callback, because appendMessage and onGiftRecord use the adapter created here.
     */
    public final void setup() {
        currentUser = AppContext.getInstance().getProfile();
        networkManager = AppContext.getInstance().getNetwork();
        loginSession = AppContext.getInstance().getSession();
        jobQueue = AppContext.getInstance().getTracker();
        eventBus = AppContext.getInstance().getServiceManager();
        followNotifyManager = AppContext.getInstance().getFollowNotify();

        int screenWidth = ScreenUtils.getScreenWidth();

        int infoMaxWidth = getResources().getDimensionPixelSize(Dimens.mobile_stream_info_max_width);

        int actionButtonWidth = getResources().getDimensionPixelSize(Dimens.mobile_stream_action_button_width);

        chatAdapter = new ChatMessageAdapter(getContext(), streamerMode);
        if (userClickListener != null) {
            onlineBar.setOnUserClicked(userClickListener);
            chatAdapter.setListener(userClickListener);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        messageList.setLayoutManager(layoutManager);
        messageList.setHasFixedSize(true);
        // Stacking from the end keeps a short history next to the input area rather than at the
        // top of the list.
        layoutManager.setStackFromEnd(true);
        messageList.setAdapter(chatAdapter);
        messageList.addOnScrollListener(new BottomScrollListener(this, layoutManager));
        unreadBar.setOnClickListener(new StreamCloseClickListener(this));

        // The heart view is built on every API level except 18. Each later use checks it for null,
        // so leaving it out only drops the hearts.
        if (Build.VERSION.SDK_INT != 18) {
            heartView = new HeartView(getContext());
            heartView.setEnabled(false);
            int heartWidth = ScreenUtils.dpToPx(60);
            // Three quarters of the screen height, capped at 300dp; at density 3 on a 1920 px
            // screen that is min(1440, 900) = 900 px.
            int heartHeight = ScreenUtils.getScreenHeight() * 3 / 4;
            heartHeight = Math.min(heartHeight, ScreenUtils.dpToPx(300));
            CoordinatorLayout.LayoutParams heartParams = new LayoutParams(heartWidth, heartHeight);
            heartParams.gravity = Gravity.BOTTOM | GravityCompat.END;
            int padding_6 = ScreenUtils.dpToPx(6);
            heartParams.rightMargin = padding_6;
            if (Build.VERSION.SDK_INT >= 17) {
                heartParams.setMarginEnd(padding_6);
            }
            // The bottom margin is the action button height plus the message bottom margin plus
            // 10dp, which places the hearts just above the action row. The combo container below
            // uses the same sum.
            heartParams.bottomMargin = getContext().getResources().getDimensionPixelSize(Dimens.mobile_stream_action_button_height)
                    + getContext().getResources().getDimensionPixelSize(Dimens.mobile_message_bottom_margin)
                    + ScreenUtils.dpToPx(10);
            addView(heartView, heartParams);
        }
        setOnTouchListener(chatTouchListener);

        comboContainer = new FrameLayout(getContext());
        LayoutParams comboParams = new LayoutParams(
                getContext().getResources().getDimensionPixelSize(Dimens.gift_combo_width),
                getContext().getResources().getDimensionPixelSize(Dimens.gift_combo_height));
        comboParams.gravity = Gravity.BOTTOM | GravityCompat.END;

        // The end margin mirrors the 48dp right margin on API 17 and later, so right-to-left
        // layouts get the same gap.
        comboParams.rightMargin = ScreenUtils.dpToPx(48);
        if (Build.VERSION.SDK_INT >= 17) {
            comboParams.setMarginEnd(comboParams.rightMargin);
        }
        comboParams.bottomMargin = getContext().getResources().getDimensionPixelSize(Dimens.mobile_stream_action_button_height)
                + getContext().getResources().getDimensionPixelSize(Dimens.mobile_message_bottom_margin)
                + ScreenUtils.dpToPx(10);

        addView(comboContainer, comboParams);
        giftCombo.setComboLayout(comboContainer);
        // The dismiss tasks must exist before createAutoHide runs on the next lines, since it
        // captures their current values.
        topGiftDismiss = new TopGiftDismissTask(this);
        bottomGiftDismiss = new BottomGiftDismissTask(this);
        topGiftNotification.setCallback(createAutoHide(0));
        bottomGiftNotification.setCallback(createAutoHide(1));
    }

    /**
     * Needs both a known singer and a listener; otherwise the click does nothing.
     */
    public final void onSingerClick() {
        if (singerId != -1 && userClickListener != null) {
            userClickListener.onSelectParticipant(singerInfo);
        }
    }

    public final void onGuardianClick() {
        if (guardianClickListener != null) {
            guardianClickListener.onShow();
        }
    }

    /**
     * Closes the gift popup and tells the picker it was dismissed, then hides the keyboard, the
     * hearts and both level notifications; each is skipped when absent.
     */
    public final void dismissOverlays() {
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
            if (selectGiftView != null) {
                selectGiftView.onPopupDismissed();
            }
        }
        if (keyboardAwareLayout != null) {
            keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
        }
        if (heartView != null) {
            heartView.setVisibility(View.GONE);
        }
        if (levelNotification != null) {
            levelNotification.hide();
        }
        if (levelUpNotification != null) {
            levelUpNotification.hide();
        }
    }

    /**
     * Cancels the pending flower refresh and tears down the gift picker and every streamer popup
     * that was created.
     */
    public final void release() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(flowerRunnable);
        }
        if (selectGiftView != null) {
            selectGiftView.release();
        }

        if (streamerMenu != null) {
            streamerMenu.dismiss();
        }

        if (streamerOverlay != null) {
            streamerOverlay.hide();
        }

        if (streamerControl != null) {
            streamerControl.hide();
        }

        if (streamerPanel != null) {
            streamerPanel.dismissAndReset();
        }
    }

    public void setDisableTouch(boolean disableTouch_) {
        disableTouch = disableTouch_;
    }

    /**
     * Does nothing but log while no start time is known. Otherwise it publishes the current stock,
     * and below three flowers it replaces any queued refresh with one timed for the next flower.
     * Removing first keeps repeated calls from stacking refreshes. At three flowers nothing is
     * scheduled until sendFlowers lowers the stock.
     */
    private void setupFlower() {
        if (flowerStartTime == -1L) {
            Logger.info("setup flower - something is wrong");
        } else {
            Logger.info("setup flower - gonna set button display");
            pushFlowerState();
            if (flowerRunnable == null) {
                flowerRunnable = new FlowerRefreshTask(this);
            }
            Logger.info("setup flower - current %d -- time %d", getNumFlowers(), getTimeNextFlower());
            if (getNumFlowers() < 3) {
                mainHandler.removeCallbacks(flowerRunnable);
                mainHandler.postDelayed(flowerRunnable, getTimeNextFlower());
            }
        }
    }

    /**
     * Time left in the current interval. With an interval of 200000 ms and a start 450000 ms ago,
     * 450000 % 200000 = 50000, so 150000 ms remain. The log does not stop the call, and a zero
     * interval then throws ArithmeticException from the modulo.
     */
    final long getTimeNextFlower() {
        if (flowerIntervalMs <= 0) {
            Logger.error("invalid flower time: %d", flowerIntervalMs);
        }
        long timeNow = System.currentTimeMillis();
        long timeSinceStart = (timeNow - flowerStartTime) % flowerIntervalMs;
        return flowerIntervalMs - timeSinceStart;
    }

    /**
     * Whole intervals elapsed since the start, capped at 3. For example, 450000 / 200000 = 2
     * flowers, while 900000 ms elapsed gives 4 and is capped to 3.
     */
    final int getNumFlowers() {
        if (flowerIntervalMs <= 0) {
            Logger.error("invalid flower time: %d", flowerIntervalMs);
        }
        long timeNow = System.currentTimeMillis();
        int numFlowers = (int) ((timeNow - flowerStartTime) / flowerIntervalMs);
        return Math.min(numFlowers, 3);
    }

    /**
     * Recomputes the cached stock and, if the picker exists, hands it the start time, count and
     * interval so it can show its own countdown.
     */
    final void pushFlowerState() {
        flowerCount = getNumFlowers();
        if (selectGiftView != null) {
            selectGiftView.setFlowerState(new FlowerState(flowerStartTime, flowerCount, flowerIntervalMs));
        }
    }

    /**
     * Must run before sendChatMessage or onSelectGiftClicked, which call hideKeyboard on this
     * layout without a null check.
     */
    public void setMobileShowLayout(TTKeyboardAwareLayout keyboardAwareLayout_) {
        keyboardAwareLayout = keyboardAwareLayout_;
        keyboardAwareLayout.setKeyboardEventListener(new ExpandedStateListener(this));
    }

    public final void onFlipCameraClick() {
        if (streamControl != null) {
            streamControl.onSwitchCamera();
        }
    }

    /**
     * Relies on setIsStreamer(true) having created streamerMenu; the button stays activated while
     * the menu is shown.
     */
    public final void onStreamerClick() {
        if (!streamerMenu.isShowing()) {
            streamerMenu.showAbove(streamerButton);
            streamerButton.setActivated(true);
        }
    }

    /**
     * Checks run in order: no singer shows a hint; a guest gets nothing; a lost channel shows a
     * network error. A user marked "don't ask" sends straight through the combo. Everyone else
     * sees the confirm panel. That panel is built once, with quantity 1 and the singer's avatar
     * and name as of that moment; its default gift info loads in the background and is applied on
     * the UI thread.
     */
    public final void onGiftClicked() {
        if (singerId == -1) {
            DialogUtils.show(giftCombo, StringRes.tt_gift_no_singer, 0);
        } else if (!currentUser.isGuest()) {
            if (!networkManager.isChannelConnected()) {
                DialogUtils.show(messageList, StringRes.tt_network_error_message);
            } else if (followNotifyManager != null && followNotifyManager.isDontAsk(currentUser.getId())) {
                giftCombo.sendGift();
            } else {
                if (giftConfirmPanel == null) {
                    giftConfirmPanel = TTGiftConfirm_.build(getContext(), new StreamVisibilityListener(this));
                    giftConfirmPanel.setGiftQuantity(1);
                    giftConfirmPanel.setSingerAvatar(singerInfo.avatarUrl);
                    giftConfirmPanel.setSingerName(singerInfo.displayName);
                    bolts.Task.callInBackground(new DefaultGiftLoader(this)).continueWith(new GiftInfoCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null);
                }

                giftConfirmPanel.show();
            }
        }
    }

    /**
     * A streamer gets only the showGiftListener callback. A viewer with a singer and no guest
     * account triggers a currency refresh. The picker and popup are built on first use, with the
     * parked top-up action, singer, flower state and gate mode. The chat layout is hidden and the
     * keyboard closed while the popup sits at the bottom of the anchor layout.
     */
    public final void onSelectGiftClicked() {
        if (isStreamer) {
            if (showGiftListener != null) {
                showGiftListener.onClose();
            }
        } else if (singerId == -1) {
            DialogUtils.show(streamerButton, StringRes.tt_gift_no_singer, 0);
        } else if (!currentUser.isGuest()) {
            UserCurrencyRequest request = new UserCurrencyRequest(currentUser.getId(), 63);
            new UserCurrencyJob(request, 0L).execute();

            if (giftPopup == null) {
                if (selectGiftView == null) {
                    selectGiftView = new TTSelectGiftView(getContext());
                    if (pendingTopupAction != null) {
                        selectGiftView.setOnTopup(pendingTopupAction);
                    }

                    if (singerInfo != null) {
                        selectGiftView.setSinger(singerInfo.userId, singerInfo.displayName, singerInfo.avatarUrl);
                    }
                    pushFlowerState();
                    selectGiftView.setGateMode(pendingGiftState);
                    selectGiftView.refresh();
                }

                // Spans the full screen width; outside touches and focus let the popup be
                // dismissed by tapping elsewhere or pressing back.
                giftPopup = new PopupWindow(selectGiftView, ScreenUtils.getScreenWidth(), LayoutParams.WRAP_CONTENT);
                giftPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
                giftPopup.setOutsideTouchable(true);
                giftPopup.setFocusable(true);
                giftPopup.setOnDismissListener(new StreamDismissListener(this));
                giftPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (Build.VERSION.SDK_INT >= 21) {
                    giftPopup.setElevation(20f);
                }
            }
            chatLayout.setVisibility(View.INVISIBLE);
            keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
            if (giftPopup != null) {
                giftPopup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0);
            }
            // A second currency request with only the user id is sent after the popup is shown.
            UserCurrencyRequest currencyRequest = new UserCurrencyRequest.Builder()
                    .UserId(currentUser.getId())
                    .build();

            new UserCurrencyJob(currencyRequest, 0L).execute();
        }
    }

    /**
     * True shows the gift and streamer buttons and the network indicator, hides the combo, and
     * builds a new effects menu on each call. False hides only the two buttons and does not undo
     * the other changes.
     */
    public void setIsStreamer(boolean val) {
        isStreamer = val;

        if (val) {
            giftButton.setVisibility(View.VISIBLE);
            streamerButton.setVisibility(View.VISIBLE);
            streamerMenu = new EffectsPopupWindow(getContext(), new PopupShower(this));

            if (streamControl != null) {
                streamerMenu.setCallback(streamControl);
            }

            streamerMenu.setOnDismissListener(new StreamPopupDismissListener(this));

            giftCombo.setVisibility(GONE);
            networkIcon.setVisibility(View.VISIBLE);
            networkText.setVisibility(View.VISIBLE);
        } else {
            giftButton.setVisibility(View.GONE);
            streamerButton.setVisibility(View.GONE);
        }
    }

    public static void noop() {}

    /**
     * Empty input is ignored. A lost channel shows an error, and a guest only gets the keyboard
     * closed. A message is sent only when text control info is present; the rules it carries are
     * checked first-wait, then chat interval, then length. A null Option counts as 0, which turns
     * all three rules off.
     */
    public final void sendChatMessage() {
        if (!TextUtils.isEmpty(chatInput.getText())) {
            if (!networkManager.isChannelConnected()) {
                DialogUtils.show(messageList, StringRes.tt_network_error_message);
            } else if (currentUser.isGuest()) {
                keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
            } else if (textControlInfo != null) {
                long now = System.currentTimeMillis();
                long freshLimit = joinTime;
                long messageLimitStart = lastChatTime;
                int restrictionMask = textControlInfo.Option == null ? 0 : textControlInfo.Option;

                // First-wait example: with WaitTime 30 and a join 12.4 s ago, delta = ceil(30 -
                // 12.4) = 18. The user then sees "18" with "s" appended in English locales.
                if ((ChannelTextControlInfo.ControlInfoOption.EnabledChatFirstWait.getValue() & restrictionMask) > 0
                        && freshLimit != -1 && (now - freshLimit) < (textControlInfo.WaitTime * 1000)) {
                    int delta = (int) Math.ceil(textControlInfo.WaitTime - ((now - freshLimit) / 1000.0));
                    // The plural suffix is added only in English locales and only when delta is
                    // not 1.
                    String plural = delta == 1 || !ModeratorChecker.isEnglishLocale() ? "" : "s";
                    String msg = getResources().getString(StringRes.tt_error_first_message, String.valueOf(delta), plural);
                    DialogUtils.show(messageList, msg, -1);
                } else if ((ChannelTextControlInfo.ControlInfoOption.EnabledChatLimit.getValue() & restrictionMask) > 0
                        && messageLimitStart != -1 && (now - messageLimitStart) < (textControlInfo.ChatInterval * 1000)) {
                    int delta = (int) Math.ceil(textControlInfo.ChatInterval - ((now - messageLimitStart) / 1000.0));
                    String plural = delta == 1 || !ModeratorChecker.isEnglishLocale() ? "" : "s";
                    String msg = getResources().getString(StringRes.tt_error_next_message, String.valueOf(delta), plural);
                    DialogUtils.show(messageList, msg, -1);
                } else if ((restrictionMask & ChannelTextControlInfo.ControlInfoOption.EnabledChatLimitLength.getValue()) > 0
                        && chatInput.length() > textControlInfo.TextMaxLen / AppConfig.bytesPerChar) {
                    DialogUtils.show(messageList, StringRes.tt_error_length_message);
                } else {
                    final String message = chatInput.getText().toString();
                    if (!TextUtils.isEmpty(message)) {
                        // The input stays disabled while profanity masking runs in the background;
                        // its result goes to CommentSubmitCallback on the UI thread.
                        chatInput.setEnabled(false);
                        bolts.Task.call(new ProfanityMasker(this, message), bolts.Task.BACKGROUND_EXECUTOR).continueWith(new CommentSubmitCallback(this), bolts.Task.UI_THREAD_EXECUTOR, null);
                    }
                }
            }
        }
    }

    /**
     * Clicks within 1200 ms of the last follow info are dropped, and guests are ignored. Setting
     * followPending lets the next FS_FOLLOW reply run the animation.
     */
    public final void onFollowClicked() {
        if (followClickTime != -1L && System.currentTimeMillis() - followClickTime < 1200L) {
            Logger.error("FollowSingerJob skip follow!");
        } else if (!currentUser.isGuest()) {
            followPending = true;
            Logger.info("FollowSingerJob follow button click");
            jobQueue.addJobInBackground(new FollowSingerJob(singerId, FollowStatus.FS_FOLLOW));
        }
    }

    /**
     * Debounced like follow, but with no guest check; the job asks for FS_UNFOLLOW for the current
     * singerId.
     */
    public final void onUnfollowClicked() {
        if (followClickTime != -1L && System.currentTimeMillis() - followClickTime < 1200L) {
            Logger.error("FollowSingerJob skip unfollow!");
        } else {
            unfollowPending = true;
            jobQueue.addJobInBackground(new FollowSingerJob(singerId, FollowStatus.FS_UNFOLLOW));
            Logger.info("FollowSingerJob unfollow button click");
        }
    }

    /**
     * Restores the chat hidden by onSelectGiftClicked, brings it to the front and closes the gift
     * popup if it is showing.
     */
    final void showChatLayout() {
        chatLayout.setVisibility(View.VISIBLE);
        chatLayout.bringToFront();
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
    }

    /**
     * Applied at once if the picker exists; otherwise parked in pendingGiftState until
     * onSelectGiftClicked builds it.
     */
    public final void setGiftViewMode(boolean toGate) {
        if (selectGiftView != null) {
            selectGiftView.setGateMode(toGate);
        } else {
            pendingGiftState = toGate;
        }
    }

    /**
     * Rebinds the list and jumps to the newest message, then restarts the flower timer from
     * wall-clock time, refreshes the picker and spawns a heart bubble.
     */
    public final void onStreamResumed() {
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();

        setupFlower();
        if (selectGiftView != null) {
            selectGiftView.refresh();
        }

        if (heartView != null) {
            heartView.spawnBubble();
        }
    }

    public final void updateGiftCombo(int id, int giftCount) {
        if (giftCombo != null) {
            giftCombo.updateCombo(id, giftCount);
        }
    }

    public final void setHeartEnabled(boolean enabled) {
        if (heartView != null) {
            heartView.setEnabled(enabled);
        }
    }

    /**
     * Adds, trims, and then reports the removal before the insertion, so the adapter's positions
     * match the list. With 9999 items the add makes 10000, the trim removes 5000, positions 0 to
     * 4999 are reported removed, and the insert lands at 4999.
     */
    private void appendMessage(Message2 message) {
        chatAdapter.messages.add(message);
        int trimmed = trimMessages();

        if (trimmed > 0) {
            chatAdapter.notifyItemRangeRemoved(0, trimmed);
        }

        chatAdapter.notifyItemInserted(chatAdapter.messages.size() - 1);
        if (autoScroll) {
            scrollToBottom();
        } else {
            showUnread();
        }
    }

    /**
     * Clears the unread state and posts the scroll so it runs after the list has laid out the new
     * item.
     */
    final void scrollToBottom() {
        autoScroll = true;
        unreadCount = 0;
        unreadBar.setVisibility(View.INVISIBLE);
        messageList.post(new ScrollToBottomTask(this));
    }

    public final void showLevelUpBadge(Participant user, BadgeInfo levelUpVo) {
        if (levelUpNotification != null) {
            levelUpNotification.show(user, levelUpVo);
        }
    }

    /**
     * The level notification appears only for users with spendLevel above 0, and levelNotification
     * must already be set. The count is changed locally; updateNumber or onParticipantsLoaded
     * later replaces it with a full value.
     */
    public final void onParticipantJoined(Participant user, BadgeInfo levelUpVo) {
        if (user.spendLevel > 0) {
            levelNotification.show(user, levelUpVo);
        }

        viewerCount++;
        viewerCountText.setText(String.valueOf(viewerCount));
    }

    /**
     * Only when the flag is true does the list size replace the viewer count; otherwise the load
     * leaves the count alone.
     */
    public final void onParticipantsLoaded(Pair<List<Participant>, Boolean> participants) {
        if (participants.second.booleanValue()) {
            viewerCount = participants.first.size();
            viewerCountText.setText(String.valueOf(viewerCount));
        }
    }

    public final void showComboInterrupted() {
        DialogUtils.show(messageList, StringRes.tt_combo_interrupted);
        if (giftCombo != null) {
            giftCombo.stopCombo();
        }
    }

    /**
     * Any error stops the combo; only the NotEnough error also opens the picker's not-enough
     * prompt.
     */
    public final void onGiftSendError(int errorId) {
        if (giftCombo != null) {
            giftCombo.stopCombo();
        }

        if (errorId == SendGiftResponse.SendGiftErrorType.NotEnough.getValue() && selectGiftView != null) {
            selectGiftView.showNotEnough();
        }
    }

    /**
     * The check runs in the background against the picker captured at call time; no picker means
     * the response is ignored.
     */
    public final void onSendGiftResponse(SendGiftResponse response) {
        if (this.selectGiftView != null) {
            TTSelectGiftView selectGiftView = this.selectGiftView;
            bolts.Task.callInBackground(new CheckGiftSentTask(selectGiftView, response));
        }
    }

    /**
     * Same append, trim and scroll flow as appendMessage, for a gift record.
     */
    public final void onGiftRecord(GiftRecord giftRecord) {
        chatAdapter.messages.add(giftRecord);
        int trimmed = trimMessages();

        if (trimmed > 0) {
            chatAdapter.notifyItemRangeRemoved(0, trimmed);
        }

        chatAdapter.notifyItemInserted(chatAdapter.messages.size() - 1);
        if (autoScroll) {
            scrollToBottom();
        } else {
            showUnread();
        }
    }

    /**
     * Only ChatMessage instances reach the list; other parsed messages are dropped here.
     */
    public final void onParsedMessage(Message2 message) {
        Logger.debug("xxx receive parsed message");
        if (message instanceof ChatMessage) {
            appendMessage(message);
        }
    }

    /**
     * joinTime is set and the hearts start only on the first join, so a rejoin keeps the original
     * time for the first-wait rule. The flower start is back-dated once, while unknown:
     * FlowersInSeconds 250 puts it 250000 ms ago, which with a 200 s interval gives 1 flower and
     * 150 s until the next. The interval is replaced on every join that carries one.
     */
    public final void onJoinedChannel(JoinChannelResult data) {
        if (joinTime == 0L) {
            joinTime = System.currentTimeMillis();
            if (heartView != null) {
                heartView.setEnabled(true);
                heartView.spawnBubble();
            }
        }

        if (data.FlowersInSeconds != null && flowerStartTime == -1L) {
            flowerStartTime = System.currentTimeMillis() - data.FlowersInSeconds * 1000L;
        }

        if (data.FlowersInterval != null) {
            flowerIntervalMs = data.FlowersInterval * 1000;
        }

        Logger.info("mobile stream joined ui " + data.toString());
        setupFlower();
    }

    /**
     * Sends the cached stock as one flower gift to the singer; a stock of 0 sends nothing.
     */
    public final void sendFlowers() {
        if (singerId == -1) {
            DialogUtils.show(messageList, StringRes.tt_gift_no_singer, 0);
        } else if (flowerCount != 0) {
            SendGift gift = new SendGift.Builder().ToUserId(singerId).GiftId(GiftType.GIFT_DUMMY).Quantity(flowerCount)
                    .Currency(CurrencyType.CURRENCY_FLOWERS).NewGiftId(GiftType.GIFT_FLOWER.getValue()).build();
            new SendGiftRequest(gift).execute();
            // sending a full stock restarts the flower timer
            if (flowerCount == 3) {
                flowerStartTime = System.currentTimeMillis();
            } else {
                // A partial send moves the start forward by the intervals spent and keeps the
                // progress toward the next flower. With a start 250 s ago, sending 1 moves it to
                // 50 s ago, so the next flower is 150 s away.
                flowerStartTime += (long) (flowerCount * flowerIntervalMs);
            }
            setupFlower();
        }
    }

    /**
     * Moves the rank container to the singer view's x position and copies its width, so the two
     * stay aligned after the follow button shifts the layout.
     */
    final void alignRankContainer() {
        rankContainer.setX(singerNameView.getX());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rankContainer.getLayoutParams();
        lp.width = singerNameView.getLayoutParams().width;
        rankContainer.setLayoutParams(lp);
    }

    /**
     * Null shows a follow error. Otherwise the status and count are stored, and
     * FollowStatusUpdateTask is posted after 1200 ms. Streamers skip the rest, including the
     * click-debounce timestamp. For viewers, a follow reply that answers a click puts the singer
     * name to the right of the button and fades the button out. An unfollow reply shows the yellow
     * button with the name placed after it.
     */
    public final void onFollowInfo(Pair<FollowStatus, Integer> info) {
        if (info == null) {
            DialogUtils.show(followButton, StringRes.tt_follow_error);
        } else {
            followStatus = info.first;
            followCount = info.second;

            mainHandler.postDelayed(new FollowStatusUpdateTask(this, info), 1200L);

            if (!isStreamer) {
                if (currentUser.isGuest()) {
                    followButton.setVisibility(View.VISIBLE);
                }
                if (followStatus == FollowStatus.FS_FOLLOW && followPending) {
                    followPending = false;
                    followButton.setImageResource(DrawableRes.dj_follow_pink_icon);
                    followButton.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) singerNameView.getLayoutParams();
                    lp.addRule(RelativeLayout.RIGHT_OF, IdRes.ttFollowButton);
                    lp.leftMargin = ScreenUtils.dpToPx(10);
                    singerNameView.setLayoutParams(lp);
                    // measure(0, 0) measures with unspecified specs, so the button's natural width
                    // is known before the width animation uses it.
                    followButton.measure(0, 0);
                    WidthAnimation animation = new WidthAnimation(singerNameView, followButton.getMeasuredWidth());
                    animation.setDuration(500L);
                    animation.setAnimationListener(new StreamAnimationListener(this));

                    Animation anim = AnimationUtils.loadAnimation(getContext(), AnimResources.fade_out_anim);
                    anim.setDuration(500L);
                    followButton.startAnimation(anim);
                    // The width animation is handed to the fade-out's listener rather than started
                    // here.
                    anim.setAnimationListener(new SingerLayoutAnimationListener(this, animation));
                } else if (followStatus == FollowStatus.FS_UNFOLLOW) {
                    unfollowPending = false;
                    followButton.setImageResource(DrawableRes.dj_follow_yellow_icon);
                    followButton.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) singerNameView.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= 17) {
                        lp.addRule(RelativeLayout.END_OF, IdRes.ttFollowButton);
                        lp.setMarginStart(ScreenUtils.dpToPx(10));
                    } else {
                        lp.addRule(RelativeLayout.RIGHT_OF, IdRes.ttFollowButton);
                        lp.leftMargin = ScreenUtils.dpToPx(10);
                    }
                    singerNameView.setLayoutParams(lp);
                    alignRankContainer();
                }

                // Recorded for every viewer reply, which starts the 1200 ms window during which
                // follow and unfollow clicks are ignored.
                followClickTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * The first non-null singer fixes singerId, requests follow info and, for viewers, posts a
     * welcome tip. Later calls refresh singerInfo, the name, the avatar and the picker, but keep
     * singerId.
     */
    public final void onSingerChanged(Participant data) {
        if (data == null) {
            Logger.error("singer info == null return");
        } else {
            Logger.info("singer info " + data.toString());
            singerInfo = data;

            if (singerId == -1) {
                singerId = data.userId;

                UserFollowInfoRequest request = new UserFollowInfoRequest.Builder().UserId(singerId).build();
                new UserFollowInfoTask(request).execute();

                if (!isStreamer) {
                    EventBus2.post(StreamingTipEvents.newStreamingTipEvent(getContext().getString(StringRes.tt_welcome_to_the_show_of_somebody, data.displayName)));
                }
            }

            singerNameText.setText(data.displayName);

            // singerId is still -1 here only if the singer's own userId is -1; the header is then
            // hidden.
            if (singerId == -1) {
                singerBlock.setVisibility(INVISIBLE);
                followButton.setVisibility(GONE);
                Logger.error("no singer is found");
            } else {
                // A streamer never sees the button, and a known follow hides it while a known
                // unfollow shows it. With no follow status yet, its visibility is left unchanged.
                if (isStreamer) {
                    followButton.setVisibility(GONE);
                } else if (followStatus != null && followStatus == FollowStatus.FS_FOLLOW) {
                    followButton.setVisibility(GONE);
                } else if (followStatus != null && followStatus == FollowStatus.FS_UNFOLLOW) {
                    followButton.setVisibility(View.VISIBLE);
                }

                singerBlock.setVisibility(VISIBLE);
                singerInfoLayout.setVisibility(View.VISIBLE);

                // An empty URL skips Picasso and shows the placeholder icon directly.
                if (!TextUtils.isEmpty(data.avatarUrl)) {
                    com.squareup.picasso.Picasso.with(getContext())
                            .load(data.avatarUrl)
                            .fit()
                            .placeholder(DrawableRes.avatar_normal_icon_s)
                            .into(avatarView);
                } else {
                    avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
                }

                if (selectGiftView != null) {
                    selectGiftView.setSinger(singerId, data.displayName, data.avatarUrl);
                }
            }
        }
    }

    public final void showChat() {
        showChatLayout();
    }

    /**
     * The image is scaled down to fit 110dp square but never enlarged; the target is kept in a
     * field until Picasso delivers the bitmap.
     */
    public final void onSuperGift(GiftPayload payload) {
        String url = payload.url;
        if (!TextUtils.isEmpty(url)) {
            int size = ScreenUtils.dpToPx(110);
            com.squareup.picasso.Picasso.with(getContext()).load(url).resize(size, size).onlyScaleDown().into(superGiftTarget = new GiftBitmapTarget(this, payload));
        } else {
            Logger.error("get super gift url fail ,skip the super gift popup");
        }
    }

    /**
     * The bar appears on the first unread message. From 100 the count reads "99+", so the
     * hundredth message shows "99+". The plural suffix follows the same English-only rule as the
     * chat errors.
     */
    private void showUnread() {
        if (unreadCount == 0) {
            unreadBar.setVisibility(View.VISIBLE);
        }
        unreadCount++;
        String label = getResources().getString(StringRes.tt_unread_messages,
                unreadCount >= 100 ? "99+" : String.valueOf(unreadCount),
                unreadCount == 1 || !ModeratorChecker.isEnglishLocale() ? "" : "s");
        unreadText.setText(label);
    }

    // drops the oldest half once the list reaches its size limit
    private int trimMessages() {
        if (chatAdapter.messages.size() >= 10000) {
            int removed = 5000;
            for (int i = 0; i < removed; i++) {
                chatAdapter.messages.remove(0);
            }
            return removed;
        }
        return 0;
    }

    /**
     * Replaces the locally counted viewer total with the given value.
     */
    public final void updateNumber(int count) {
        viewerCount = count;
        viewerCountText.setText(String.valueOf(viewerCount));
    }

    /**
     * Counterpart of onParticipantJoined; the shown count drops by one per departure.
     */
    public final void onParticipantLeft() {
        viewerCount--;
        viewerCountText.setText(String.valueOf(viewerCount));
    }

    /**
     * While either banner is animating, the call retries after 1000 ms through StreamRefresher.
     * Otherwise the next item fills the top slot, then the bottom slot. Non-combo banners are
     * dismissed after getScore() milliseconds; combo banners get no timer here and are passed back
     * to the data source instead. With both slots busy, no new banner is shown; at most one slot
     * is freed.
     */
    public final void showNextBanner() {
        if (topGiftNotification.isAnimating() || bottomGiftNotification.isAnimating()) {
            mainHandler.postDelayed(new StreamRefresher(this), 1000L);
        } else {
            LevelItem next = bannerDataSource == null ? null : bannerDataSource.getSecondary();
            if (next == null) {
                return;
            }

            if (topBanner == null) {
                topBanner = next;
                topBanner.setTimestamp(System.currentTimeMillis());
                if (!(next instanceof ComboMessage)) {
                    mainHandler.removeCallbacks(topGiftDismiss);
                    mainHandler.postDelayed(topGiftDismiss, next.getScore());
                }

                topGiftNotification.setBanner(next);
                topGiftNotification.show();

                if (bannerDataSource != null && next instanceof ComboMessage) {
                    bannerDataSource.setPrimary((ComboMessage) next);
                }

                bannerDataSource.getPrimary();
            } else if (bottomBanner == null) {
                bottomBanner = next;
                bottomBanner.setTimestamp(System.currentTimeMillis());
                if (!(next instanceof ComboMessage)) {
                    mainHandler.removeCallbacks(bottomGiftDismiss);
                    mainHandler.postDelayed(bottomGiftDismiss, next.getScore());
                }

                bottomGiftNotification.setBanner(next);
                bottomGiftNotification.show();

                if (bannerDataSource != null && next instanceof ComboMessage) {
                    bannerDataSource.setSecondary((ComboMessage) next);
                }

                bannerDataSource.getPrimary();
            } else {
                // both slots are busy: pick the weaker or older banner for replacement
                boolean topTop = false;
                // The top slot is the candidate when its level is lower, or when levels tie and it
                // is older. At equal levels, a top banner stamped earlier than the bottom one is
                // chosen.
                if (topBanner.compareLevel(bottomBanner) < 0
                        || topBanner.compareLevel(bottomBanner) == 0 && topBanner.getTimestamp() < bottomBanner.getTimestamp()) {
                    topTop = true;
                }

                // The candidate is dismissed at once only if it is a combo banner weaker than the
                // waiting item; otherwise both banners stay.
                if (topTop && topBanner.isCombo() && topBanner.compareLevel(next) < 0) {
                    mainHandler.post(topGiftDismiss);
                } else if (!topTop && bottomBanner.isCombo() && bottomBanner.compareLevel(next) < 0) {
                    mainHandler.post(bottomGiftDismiss);
                }
            }
        }
    }

    /**
     * While this stays null, sendChatMessage sends nothing, because the send path sits inside the
     * text-control branch.
     */
    public final void setTextControlInfo(ChannelTextControlInfo textControlInfo_) {
        textControlInfo = textControlInfo_;
    }

    public final void resetSelectGift() {
        if (selectGiftView != null) {
            selectGiftView.reset();
        }
    }

    public final void onTipMessage(String displayMessage) {
        SimpleMessage message = new SimpleMessage(displayMessage);
        Logger.debug("xxx receive tip message");
        appendMessage(message);
    }

    public Participant getSingerInfo() {
        return singerInfo;
    }

    public void setGuestPermissionAction(ChatRoomListener guestPermissionAction_) {
        guestPermissionAction = guestPermissionAction_;
    }

    /**
     * 显示网络状态
     */
    public final void showNetworkText() {
        // Shows the short network text left-aligned for 5 s. The expiry time stops
        // setNetworkCondition from switching back to the long text during that window.
        networkText.setText(defaultNetworkText);
        networkText.setGravity(Gravity.START);
        // The hide task is queued on this view rather than on mainHandler, so removeCallbacks here
        // cancels only an earlier hide.
        removeCallbacks(networkHideRunnable);
        postDelayed(networkHideRunnable, 5000L);
        networkTextExpiry = System.currentTimeMillis() + 5000L;
    }

    private long networkTextExpiry;

    private Runnable networkHideRunnable = new SubtitleUpdater(this);

    /**
     * Outside the 5 s window the long text is centred; inside it the short text stays
     * left-aligned. Both strings are stored so showNetworkText can show the short one later.
     */
    public void setNetworkCondition(int iconResId, String longString, String shortString) {
        networkIcon.setImageResource(iconResId);
        if (networkTextExpiry < System.currentTimeMillis()) {
            networkText.setText(longString);
            networkText.setGravity(Gravity.CENTER);
        } else {
            networkText.setText(shortString);
            networkText.setGravity(Gravity.START);
        }

        currentNetworkText = longString;
        defaultNetworkText = shortString;
    }

    /**
     * Streamer sound panel; release dismisses and resets it.
     */
    SoundEffectPopup streamerPanel;
    DjNotificationPopup djPopup;
    /**
     * Streamer overlay that receives the stream control callback and is hidden on release.
     */
    MusicListPopupWindow streamerOverlay;

    /**
     * Installed on this layout in setup.
     */
    private View.OnTouchListener chatTouchListener = new StreamTouchListener(this);
}
