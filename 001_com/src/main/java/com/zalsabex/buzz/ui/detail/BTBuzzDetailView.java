/*
 * Shows one buzz item in detail and lets the user like it, comment on it, reply to comments,
 * delete it, report it and copy its text. onViewInit builds the whole view from mItemInfo, which
 * only the constructor sets, and picks a layout branch from the item type: plain text, image grid,
 * voice note, link card, game card, club invite or forum post. onInstallBBNotification and
 * onFreeBBNotification register and unregister the network-bus, EventBus and ack listeners as a
 * matched pair, and onShowView and onHideView do the same for the local notification and voice
 * note listeners. Those listeners redraw the comment list when comments are posted, arrive, are
 * deleted or a ban succeeds, and close the screen when the item is removed. Sending a comment
 * saves a pending comment, posts "on_comment_posting" and queues it, while SendTimer makes further
 * taps wait ten seconds.
 */
package com.zalsabex.buzz.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.BBMentionUserControl;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.zalsabex.buzz.ui.comment.BBBuzzCommentItemHostSection;
import com.zalsabex.buzz.ui.comment.BBBuzzDetailCommentListViewHost;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.data.ImageInfo;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.geo.GeoPoint;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.events.IdListEvent;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.BBVoiceNoteView;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.InputDialog;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.widget.BImageGridView;
import com.zalsabex.buzz.event.Event;
import com.veltenex.widget.ImageGridItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class BTBuzzDetailView extends BBBaseCloseActionView implements OnMenuItemClickListener {
    /**
     * How long the send button ignores further taps after a comment is sent; a value of 10000 ms
     * means a second tap within ten seconds of the first does nothing.
     */
    public static final int TIMEOUT_MILLIS = 10000;
    boolean isReportCallbkSet = false;
    /**
     * Menu item tags are passed to popups as Integer objects and come back to onMenuItemClick. 0
     * opens the reason submenu, and 60 to 64 are the report reasons, each mapped there to its
     * label string.
     */
    public static final int MENU_REPORT_BUZZ = 0;
    private static final int MENU_PORN = 60;
    private static final int MENU_SCAM = 61;
    private static final int MENU_COPYRIGHT_INFRINGEMENT = 62;
    private static final int MENU_OTHERS = 63;
    private static final int MENU_SCAM_ADS = 64;
    /**
     * Registered under both "on_comment_posting" and "on_post_comment_success", so the list is
     * redrawn when a comment is first queued locally and again when the post succeeds. It ignores
     * events that have no data, arrive before an item is set, or belong to another item.
     */
    private MainThreadListener m_onPostCommentSuccess = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            Object arg = event == null ? null : event.data;
            if (mItemInfo == null || arg == null || !isThisItem(arg)) {
                return;
            }
            // The item is refreshed through the manager before its comment list is read back, so
            // setData receives the list after the change rather than the stale one.
            BBBuzzItemManager.getInstance().refresh(mItemInfo);
            m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
        }
    };

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_item_detail_view;
    }

    /**
     * Active only between onShowView and onHideView. The argument is cast straight to
     * DLDisplayPostImageInfo, so only that payload type may be fired on this notification.
     */
    private Listener m_onDisplayImageNotify = new Listener() {
        @Override
        public void fire(Object arg) {
            onDisplayPostImages(((BBUIDLNotificationManager.DLDisplayPostImageInfo) arg).info);
        }
    };
    /**
     * Starts a reply. The commenter's id goes into replyUserId, which the send button copies into
     * the next comment. Then the edit box gets focus, the keyboard opens and the edit bar is
     * shown. Unlike showCommentBox, the hint is left unchanged.
     */
    private Listener m_onReplyComment = new Listener() {
        @Override
        public void fire(Object arg) {
            BBBuzzCommentInfo commentInfo = (BBBuzzCommentInfo) arg;
            replyUserId = commentInfo.getUserId();
            editEmoji.requestFocus();
            KeyboardUtils.showSoftInput(editEmoji);
            onKeyboardShow();
        }
    };

    /**
     * Same redraw as the posting listener, plus a scroll to the bottom so the newly arrived
     * comment is in view.
     */
    private EventListener m_onCommentArrival = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            Object arg = event == null ? null : event.data;
            if (isThisItem(arg)) {
                BBBuzzItemManager.getInstance().refresh(mItemInfo);
                m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };

    /**
     * The removed ids may come either as an IdListEvent's ids or as plain event data. If they are
     * not a collection the event is ignored; if the collection holds this item's id, the hosting
     * activity is finished because the item no longer exists.
     */
    private EventListener m_onDailyItemRemoved = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            Object arg = event instanceof IdListEvent ? ((IdListEvent) event).ids : event == null ? null : event.data;
            if (!(arg instanceof Collection<?>)) {
                return;
            }
            Collection<?> list = (Collection<?>) arg;
            if (list.contains(mItemInfo.getItemId())) {
                getActivity().finish();
            }
        }
    };

    /**
     * A change in the buddy list only redraws the image grid's adapter. Types 0 and below hide the
     * grid, and the grid reference is nulled in onDestroy, so both cases return early.
     */
    private MainThreadListener m_buddyListUpdate = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (mItemInfo.getItemType() <= 0 || m_imageLayout == null) {
                return;
            }
            m_imageLayout.getAdapter().notifyDataSetChanged();
        }
    };

    /**
     * When this item finishes posting, onHideView then onShowView re-register the local listeners
     * and rerun the game-name lookup. The views built in onViewInit are not rebuilt.
     */
    private MainThreadListener m_onPostItemSuccess = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            Object itemUUID = event == null ? null : event.data;

            if (isThisItem(itemUUID)) {
                onHideView();
                onShowView();
            }
        }
    };


    /**
     * One listener serves both deletion events, and both names lead to the same redraw. Unlike the
     * posting and arrival handlers, the item is not refreshed first, so the list is read as the
     * item currently holds it.
     */
    private EventListener onCommentDelete = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            String eventName = event.what;
            Object arg = event.data;
            if(!isThisItem(arg)){
                return;
            }

            if (eventName.equals("buzz_comments_deleted")) {
                m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
            }
            else if(eventName.equals("buzz_own_c_deleted")){
                m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
            }
        }
    };
    /**
     * Id of the ban request still awaiting its ack, or null when none is outstanding. mBanAck
     * compares incoming acks against it.
     */
    RequestId mBanRequestId;
    /**
     * Every "event_acked" result on the network bus reaches here, and only the one whose request
     * id equals mBanRequestId is handled. The id is cleared first so a repeated ack is ignored. A
     * result code of 0 or below counts as success and redraws the comments; a positive code shows
     * the ban-failed toast.
     */
    private MainThreadListener mBanAck = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            if (mBanRequestId == null) {
                return;
            }
            // The cast relies on every "event_acked" event being a CommandResult.
            CommandResult msgAck = (CommandResult) event;
            if (!mBanRequestId.equals(msgAck.mRequestId)) {
                return;
            }
            mBanRequestId = null;
            if (msgAck.mResultCode <= 0) {
                m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
            } else {
                ToastManager.showToast(ResourceUtil.getString(R.string.text_ban_failed));
            }
        }

    };
    /**
     * Holds -1 until a ban prompt is shown, then the id of the user being offered for banning. The
     * request itself reads the id from the ban item captured by the callback.
     */
    int mToBanUser = -1;
    /** The ban prompt's callback; the confirm box holds it only weakly. */
    private ConfirmBoxCallback mBanCallback;
    /**
     * Subscribed to "BAN_CLICK" on the buzz EventBus. Data other than a BBCommentBanItem is
     * ignored; otherwise a confirm box naming the user is shown, and a ban is sent only when the
     * user confirms rather than cancels.
     */
    private Subscriber mBanUser = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            Object arg = event == null ? null : event.data;
            if (arg instanceof BBCommentBanItem) {
                BBCommentBanItem banItem = (BBCommentBanItem) arg;
                mToBanUser = banItem.mUserId;
                BaseConfirmBox box = new BaseConfirmBox(getContext(), ResourceUtil.getFormattedString(R.string.text_confirm_ban, banItem.mUserName));
                box.setCallback(mBanCallback = new ConfirmBoxCallback() {
                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
                        if (!isCancel) {
                            // The new request id is stored before the request goes out, so mBanAck
                            // can match the ack. If a second ban is confirmed before the first ack
                            // arrives, the id is overwritten and only the later request's ack is
                            // handled.
                            mBanRequestId = new RequestId();
                            AuthRequests.banUser(mBanRequestId, banItem.mUserId);
                        }
                    }
                });
                box.showAtCenter(BTBuzzDetailView.this);
            }
        }
    };


    /**
     * Sets handset and speakerphone mode for this item's voice note. Only the first media entry is
     * compared: if it is the path now playing, handset mode and the speakerphone are turned on;
     * otherwise both are turned off. A state with no playing path, an empty media list or a null
     * first entry leaves both modes as they were.
     */
    private Listener m_onVoiceNotePlay = new Listener() {
        @Override
        public void fire(Object arg) {
            VoiceNoteEventObject obj = (VoiceNoteEventObject) arg;
            if (obj.mEvent == VoiceNoteEventObject.EVENT_STATE_CHANGED) {
                if (obj.mState.mPlayingPath == null) {
                    return;
                }
                Iterator<BBBuzzMediaInfo> iterator = mItemInfo.getReadonlyMediaList().iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                BBBuzzMediaInfo mediaInfo = iterator.next();

                if (mediaInfo == null) {
                    return;
                }
                String fileId = mediaInfo.getFileId();
                boolean shouldPhone = false;
                // True only while playback is running and the playing path equals this note's file
                // id; a paused or different note falls to the off branch.
                if (obj.mState.mIsPlaying && fileId.equals(obj.mState.mPlayingPath)) {
                    shouldPhone = true;
                }

                //send handset mode changed notifications
                if (shouldPhone) {
                    VoiceNoteManager.getInstance().onHandsetModeChanged(
                            true);
                    AppContext.getBTAudioManager().setSpeakerphoneOn(true);
                } else {
                    AppContext.getBTAudioManager().setSpeakerphoneOn(false);
                    VoiceNoteManager.getInstance().onHandsetModeChanged(false);
                }
            }
        }
    };

    /**
     * Used by onShowView to look up a game's name for item types 4 and 6.
     */
    IGameAPI gameApi = new GameAPI();

    /**
     * Offers a copy menu for the item text when a long press is signalled. Nothing is shown if no
     * item is set or its memo is null or empty.
     */
    private Listener m_onLongPressMenu = new Listener() {
        @Override
        public void fire(Object arg) {
            if (mItemInfo != null) {
                String detailText = mItemInfo.getMemo();
                if (detailText == null || detailText.length() == 0) {
                    return;
                }
                showCopyMenu(detailText);
            }
        }
    };

    BTBuzzDetailView$SubmitTimer mSubmitTimer = new BTBuzzDetailView$SubmitTimer(this);
    /**
     * Starts at the time of construction, so the first tap, which always comes later, finds the
     * timer expired.
     */
    SendTimer mSendTimer = new SendTimer();

    Listener mOnReportAck = new ReportSuccessListener(this);
    Listener mOnReportAckError = new ReportFailureListener(this);

    /**
     * Views of the shared-content card, filled by initContentSharingPanel and made visible only by
     * the link (5), game (6) and club (7) branches.
     */
    RelativeLayout contentSharingPanel;
    LinearLayout contentSharingLayout;
    TextView contentSharingTitle;
    TextView contentSharingDesc;
    ImageView contentSharingImgPreview;
    RelativeLayout mRichPanel;
    RelativeLayout smallLayout;
    RelativeLayout bigLayout;
    TextView itemTitle;
    TextView itemDesc;
    ImageView imgPreview;
    ScrollView scrollView;
    BBAvatarControl2 avatarControl;
    ImageView playIcon;

    /**
     * Looks up the rich-message views and hides the panel. No branch of onViewInit makes it
     * visible again.
     */
    private void initRichMessagePanel() {
        mRichPanel = (RelativeLayout) findViewById(R.id.rich_message_panel);
        smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
        bigLayout = (RelativeLayout)findViewById(R.id.big_layout);
        itemTitle = (TextView)findViewById(R.id.item_title);
        itemDesc = (TextView)findViewById(R.id.item_description);
        imgPreview = (ImageView)findViewById(R.id.img_preview);
        mRichPanel.setVisibility(GONE);
    }
    /**
     * Hides the sharing card until a branch fills and shows it. avatarControl found here is the
     * card's avatar, used by the club invite; onViewInit's local avatarControl for the poster
     * hides this field.
     */
    private void initContentSharingPanel() {
        contentSharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
        contentSharingLayout = (LinearLayout)findViewById(R.id.content_sharing_layout);
        contentSharingTitle = (TextView)findViewById(R.id.content_sharing_item_title);
        contentSharingDesc = (TextView)findViewById(R.id.content_sharing_item_description);
        contentSharingImgPreview = (ImageView)findViewById(R.id.content_sharing_img_preview);
        avatarControl = (BBAvatarControl2) findViewById(R.id.avatar_preview);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        contentSharingPanel.setVisibility(GONE);
    }


    View mForumPanel;
    BTBarThreadExternalImageView mBTBarThreadThumbNetworkView;
    TextView mTitle;
    TextView mContentView = (TextView) findViewById(R.id.bar_url_content);

    /**
     * Must run before the type switch in onViewInit, because every branch there except the
     * game-share branch reads mForumPanel.
     */
    private void initForumSharingPanel(){
        mForumPanel = findViewById(R.id.forum_message_panel);
        mBTBarThreadThumbNetworkView = (BTBarThreadExternalImageView)findViewById(R.id.forum_thread_thumb);
        mTitle = (TextView) findViewById(R.id.bar_url_title);
    }

    /**
     * The like popup is anchored to the tapped button and keyed by this item's id.
     */
    final void showLikePopup(View view) {
        BTBuzzLikePopup likePopup = new BTBuzzLikePopup(getActivity());
        likePopup.showLikePanel(view, mItemInfo.getItemId());
    }

    /**
     * Starts a plain comment. replyUserId is reset to 0 so the comment is not sent as a reply to
     * whoever was answered last, and the hint goes back to the default text.
     */
    public void showCommentBox() {
        replyUserId = 0;
        editEmoji.setHint(ResourceUtil.getString(R.string.text_send_a_comment));
        editEmoji.requestFocus();
        KeyboardUtils.showSoftInput(editEmoji);
        onKeyboardShow();
    }

    /**
     * Created lazily on the first delete prompt and reused by every later prompt.
     */
    private ConfirmBoxCallback callbackDelete;

    /**
     * Asks for confirmation before deleting; the shared callback decides what happens on each
     * button.
     */
    final void showDeletePopup() {
        if (callbackDelete == null) {
            callbackDelete = new BTBuzzDetailView$BBPopupDeleteConfirmBoxCallback(this);
        }

        BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(),
                ResourceUtil.getString(R.string.text_confirm_delete_buzz));
        confirmBox.setCallback(callbackDelete);
        confirmBox.showAtCenter(this);
    }

    /**
     * Shows the edit bar and then, after half a second, scrolls to the bottom so the bar and the
     * latest comments end up in view once the keyboard has had time to change the layout.
     */
    public void onKeyboardShow() {
        viewEditComment.setVisibility(View.VISIBLE);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 500);
    }

    /**
     * Hides both the edit bar and the soft keyboard. The cancel path calls this after hiding the
     * keyboard itself as well.
     */
    public void onKeyboardHide() {
        viewEditComment.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(editEmoji);
    }

    /**
     * Only stores the item; all views are built later in onViewInit, which reads mItemInfo
     * throughout, so info must not be null.
     */
    public BTBuzzDetailView(Context context, BBBuzzItemInfo info) {
        super(context);
        mItemInfo = info;
    }

    /**
     * Finds the position of the tapped media in its own item's media list and opens the image
     * browser there. For example, tapping the third image counts j through 0 and 1, matches at 2
     * and browses from index 2. If no entry equals info, i stays 0 and browsing starts at the
     * first image.
     */
    final void onDisplayPostImages(BBBuzzMediaInfo info) {
        BBBuzzItemInfo itemInfo = info.getItemInfo();
        int j = 0;
        int i = 0;
        for (Iterator<BBBuzzMediaInfo> iter =
                itemInfo.getReadonlyMediaList().iterator(); iter.hasNext();) {
            BBBuzzMediaInfo elem = iter.next();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setFileId(elem.getFileId());
            imageInfo.setThumbFileId(elem.getThumbFileId());
            if (elem.equals(info)) {
                i = j;
                break;
            }
            j++;
        }
        BBBuzzImageBrowserSimpleActivity.startBrowsing(getContext(), itemInfo.getItemId(), i);
    }

    ImageButton sendBtn;
    BTEmojiEditText editEmoji;

    /**
     * Each name registered here is unregistered in onFreeBBNotification with the same listener and
     * bus, so adding an event means adding it to both methods. BAN_CLICK goes through the buzz
     * EventBus, and the ban ack is registered straight on the network bus.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("on_comment_posting", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        register("buzz_comments_deleted", onCommentDelete, BusType.NETWORK_BUS);
        register("buzz_own_c_deleted", onCommentDelete, BusType.NETWORK_BUS);
        register("on_post_item_success",m_onPostItemSuccess,BusType.NETWORK_BUS);
        register("on_post_comment_success", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        register("on_buzz_comment_arrival", m_onCommentArrival, BusType.NETWORK_BUS);
        register("buzz_posts_deleted",  m_onDailyItemRemoved, BusType.NETWORK_BUS);
        register("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
        EventBus.getInstance().register("BAN_CLICK", mBanUser);
        EventBus2.getNetworkBus().registerListener("event_acked", mBanAck);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("on_comment_posting", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        unregister("buzz_comments_deleted", onCommentDelete, BusType.NETWORK_BUS);
        unregister("buzz_own_c_deleted", onCommentDelete, BusType.NETWORK_BUS);
        unregister("on_post_item_success",m_onPostItemSuccess,BusType.NETWORK_BUS);
        unregister("on_post_comment_success", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        unregister("on_buzz_comment_arrival", m_onCommentArrival, BusType.NETWORK_BUS);
        unregister("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        unregister("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
        EventBus.getInstance().unregister("BAN_CLICK", mBanUser);
        EventBus2.getNetworkBus().unregisterListener("event_acked", mBanAck);
    }

    /**
     * Registers the local listeners that should fire only while the view is visible. For game
     * items (types 4 and 6) it then parses the first media memo as GameImageData and asks the game
     * API for that game's name. A failed response or a null result is ignored.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().register(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().register(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().register(m_onReplyComment);
        ManagerHub.getInstance().getVoiceNoteNotification().register(
                m_onVoiceNotePlay);

        if (mItemInfo.getItemType() == 4 ||
                mItemInfo.getItemType() == 6) {
            BBBuzzMediaInfo mediaInfo;
            try {
                // An empty media list makes next() throw; the exception is logged and the method
                // returns. The listeners above are already registered by then, so onHideView still
                // has matching work to do.
                mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
            }catch (Exception e) {
                Logger.logException(e);
                return;
            }

            final GameImageData gameImageData = new GameImageData();
            gameImageData.fromTransferString(mediaInfo.getMemo());
            int gameId = gameImageData.getGameId();
            gameApi.getGameInfo(gameId, new DataCallback<GameData>() {

                @Override
                public void onFinish(GameData info, ResponseCode code) {
                    if (code != ResponseCode.SUCCESS || info == null) {
                        return;
                    }
                    gameImageData.setGameName(info.getName());
                }
            });
        }

    }

    /**
     * Mirrors onShowView's registrations and forces handset mode off, so leaving the screen
     * mid-playback does not leave it on.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().unregister(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().unregister(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().unregister(m_onReplyComment);
        ManagerHub.getInstance().getVoiceNoteNotification().unregister(m_onVoiceNotePlay);
        VoiceNoteManager.getInstance().onHandsetModeChanged(false);
    }

    /**
     * Drops the image grid and mention view, and destroys the comment host once, before the base
     * class tears down. m_buddyListUpdate checks the nulled grid before using it.
     */
    @Override
    public void onDestroy() {
        m_imageLayout = null;
        if (m_commentListViewHost != null) {
            m_commentListViewHost.onDestroy();
            m_commentListViewHost = null;
        }
        m_mentionUserView = null;
        super.onDestroy();
    }

    private View viewEditComment;

    /**
     * Builds the whole screen from mItemInfo, and the order of steps matters. label must be found
     * before setLabel, and the panel lookups must come before the type switch. The switch can
     * return early (types 5 and 6 with no media), and then the delete, report, privacy, location,
     * button and edit-bar setup below it is skipped.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();


        setCaption(ResourceUtil.getString(R.string.title_details));
        // This local avatar is the poster's and hides the field of the same name, which belongs to
        // the sharing card.
        BBAvatarControl2 avatarControl = (BBAvatarControl2) findViewById(R.id.dl_item_avatar);
        avatarControl.setAvatarId(mItemInfo.getUserInfo().getAvatar());
        ViewUtils.setClickListenerById(this, R.id.dl_item_avatar,
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Club and public-account posts open no user menu when the avatar is
                        // tapped; the username handler below applies the same rule.
                        if (mItemInfo.isFromClub() || mItemInfo.isFromPublicAccount()) {
                            return;
                        }
                        BTBuzzPopupHelper.showMenu_UserInfo(
                                getContext(), mItemInfo.getUserInfo().getUserId(), true
                        );
                    }
                });
        ViewUtils.setTextById(this, R.id.dl_item_username,
                mItemInfo.getUserInfo().getDisplayName());

        ViewUtils.setClickListenerById(this, R.id.dl_item_username, new OnClickListener() {
            public void onClick(View v) {
                if (mItemInfo.isFromClub() || mItemInfo.isFromPublicAccount()) {
                    return;
                }
                BTBuzzPopupHelper.showMenu_UserInfo(
                        getContext(), mItemInfo.getUserInfo().getUserId(), true
                );
            }
        });

        // Message
        String memo = mItemInfo.getMemo();
        BTEmojiTextView itemMessage = (BTEmojiTextView) findViewById(R.id.dl_item_message);

        // An empty or null memo hides the message view instead of showing an empty line.
        if (TextUtils.isEmpty(memo)) {
            itemMessage.setText("");
            itemMessage.setVisibility(View.GONE);
        } else {
            itemMessage.enableURL();
            itemMessage.setOnLinkClickListener(new BTEmojiTextView.OnLinkClickListener() {
                @Override
                public void onLinkClick(String link) {
                    // Only web URLs open an in-app web view; other links are ignored.
                    if (UrlUtils.isWebUrl(link)) {
                        ActivityNavigator.openWebView(getContext(), link, ResourceUtil.getString(com.zalsabex.R.string.hud_loading), 0, false);
                    }
                }
            });
            itemMessage.setEmojiText(memo);
            itemMessage.setVisibility(View.VISIBLE);
            itemMessage.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-press menu has one copy entry tagged 1. Its listener ignores which
                    // entry was chosen and puts the memo on the clipboard through
                    // android.text.ClipboardManager. Returning false reports the long click as not
                    // consumed.
                    PopupMenu popupMenu = new PopupMenu(getContext());
                    popupMenu.addItemWithTitle(R.string.bt_copy, -999, Integer.valueOf(1));
                    popupMenu.buildFullscreenMenu();

                    final String copy = memo;
                    final TextView tempView = (TextView) v;
                    popupMenu.setMenuListener(new OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(Object arg) {
                            android.text.ClipboardManager clippoard = (android.text.ClipboardManager) getContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            clippoard.setText(copy);
                        }
                    });

                    int[] l = new int[2];
                    tempView.getLocationOnScreen(l);

                    popupMenu.showAnchored(tempView);
                    return false;
                }
            });
        }

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Voice Note
        m_voiceView = (BBVoiceNoteView) findViewById(R.id.dl_voice);

        // MentionUser
        m_mentionUserView = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);
        m_mentionUserView.setMentionUserIds(mItemInfo.getMentionUserIds());

        // Picture Layout
        m_imageLayout = (BImageGridView) findViewById(R.id.dl_item_pic);

        // Button
        layoutCommentButton = findViewById(R.id.dl_item_btn_block);

        // The label is found here because setLabel runs next and setForumView later rewrites it
        // for forum posts.
        label = (TextView) findViewById(R.id.dl_item_label);
        setLabel();



        // Comments
        if (m_commentListViewHost == null) {
            m_commentListViewHost = new BBBuzzDetailCommentListViewHost(
                    new BBBuzzCommentItemHostSection(false));
            m_commentListViewHost.attach(findViewById(R.id.dl_item_comment));
        }

        m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());

        // Time
        ViewUtils.setTextById(this, R.id.dl_item_time,
                TimeUtils.formatTimeAgo(mItemInfo.getTimeStamp()));

        initRichMessagePanel();
        initContentSharingPanel();
        initForumSharingPanel();

        // Chooses the body layout from the item type. Types -1, 3 and any value without a case
        // hide only the forum and voice views, and 0 also hides the image grid. Type 1 shows an
        // image grid, 2 a voice note, 4 game images, 5 a link card, 6 a game card, 7 a club invite
        // and 8 a forum post. setLabel still labels type 3 as a shared link.
        switch (mItemInfo.getItemType()) {
            case -1:
                mForumPanel.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;
            case 0:
                // Image Layout
                mForumPanel.setVisibility(View.GONE);
                m_imageLayout.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;

            case 1: {
                // Image Layout
                mForumPanel.setVisibility(View.GONE);
                ArrayList<BBBuzzMediaInfo> mediaList = new ArrayList<BBBuzzMediaInfo>(mItemInfo.getReadonlyMediaList());
                // The thumbnail size depends on the screen width minus the detail margin and on
                // how many images there are, and the same value is used for width and height, so
                // thumbnails are square.
                int width = BImageGridView.computeThumbSize(ResourceUtil.getScreenWidth()-Dimens.buzzDetailMargin,mediaList.size());
                ArrayList<ImageGridItem> gridItems = new ArrayList<ImageGridItem>();
                for(final BBBuzzMediaInfo info : mediaList){
                    ImageGridItem item = new ImageGridItem(AppConfig.resolveUri(info.getFileId()),width,width,info.getMetaTag());
                    gridItems.add(item);
                }
                m_imageLayout.setData(gridItems);
                m_imageLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                // The click listener gets the same copied list the grid was built from, so a
                // tapped grid position points to the matching media entry.
                m_imageLayout.setOnImageClick(new PhotoClickListener(this, mediaList));

                break;
            }
            // Only the first media entry is used as the voice note. If the list is empty or its
            // first entry is null, the voice view is hidden and nothing else in this branch runs.
            case 2: {
                mForumPanel.setVisibility(View.GONE);
                BBBuzzMediaInfo mediaInfo = null;
                Collection<BBBuzzMediaInfo> collectionMediaInfo = mItemInfo.getReadonlyMediaList();
                boolean isValidData = collectionMediaInfo.iterator().hasNext();
                if (isValidData) {
                    mediaInfo = collectionMediaInfo.iterator().next();
                    if (mediaInfo != null) {
                        m_voiceView.bindAnimation();
                        String path = mediaInfo.getFileId();
                        m_voiceView.setVoiceInfo(path,
                                mItemInfo.getVoiceLength());
                        m_imageLayout.setVisibility(View.GONE);
                        m_voiceView.setVisibility(View.VISIBLE);

                        // A stored voice length of 0 hands the path and a VoiceLengthTask to the
                        // voice note manager instead of relying on the stored value.
                        if (mItemInfo.getVoiceLength() == 0) {
                            VoiceNoteManager.getInstance().playVoiceNoteOrRun(path, new VoiceLengthTask(this, path));
                        }
                    } else {
                        m_voiceView.setVisibility(View.GONE);
                    }
                } else {
                    m_voiceView.setVisibility(View.GONE);
                }
                break;
            }
            // Game images use the fixed Dimens.gameImageSize for both sides whatever their count,
            // and unlike type 1 no click listener is set on the grid.
            case 4: {
                // Image Layout
                mForumPanel.setVisibility(View.GONE);
                Collection<BBBuzzMediaInfo> gameMediaList = mItemInfo.getReadonlyMediaList();
                ArrayList<ImageGridItem> gameGridItems = new ArrayList<ImageGridItem>();
                for (BBBuzzMediaInfo info : gameMediaList) {
                    gameGridItems.add(new ImageGridItem(AppConfig.resolveUri(info.getFileId()), Dimens.gameImageSize, Dimens.gameImageSize, info.getMetaTag()));
                }
                m_imageLayout.setVisibility(View.VISIBLE);
                m_imageLayout.setData(gameGridItems);
                m_voiceView.setVisibility(View.GONE);
                break;
            }
            // The first media memo is decoded as a LinkEntry. An empty title falls back to the
            // URL. A missing description falls back to the URL only for link type -1 and is blank
            // otherwise. The preview is loaded through Picasso only for a web URL, and otherwise
            // the web thumbnail is shown. A sub meta tag of "video" shows the play icon.
            case 5: {
                mForumPanel.setVisibility(View.GONE);
                BBBuzzMediaInfo mediaInfo;
                try {
                    mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
                } catch (Exception e) {
                    Logger.logException(e);
                    return;
                }
                final LinkEntry itemContentInfo = new LinkEntry();
                itemContentInfo.fromTransferString(mediaInfo.getMemo());
                contentSharingLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                if (UrlUtils.isNotEmpty(itemContentInfo.getTitle())) {
                    contentSharingTitle.setText(itemContentInfo.getTitle());
                } else {
                    contentSharingTitle.setText(itemContentInfo.getUrl());
                }
                if (!UrlUtils.isNotEmpty(itemContentInfo.getDescription())) {
                    if (itemContentInfo.getLinkType() == -1) {
                        contentSharingDesc.setText(itemContentInfo.getUrl());
                    } else {

                        contentSharingDesc.setText("");
                    }
                } else {
                    contentSharingDesc.setText(itemContentInfo.getDescription());
                }
                if (!UrlUtils.isWebUrl(itemContentInfo.getImageUrl())) {
                    contentSharingImgPreview
                            .setImageResource(R.drawable.web_thumbnail);
                } else {
                    AppContext.getPicasso().load(itemContentInfo.getImageUrl())
                            .placeholder(R.drawable.web_thumbnail)
                            .into(contentSharingImgPreview);
                }
                playIcon.setVisibility(View.GONE);
                if(mediaInfo.getSubMetaTag() != null && mediaInfo.getSubMetaTag().equals("video")){
                    playIcon.setVisibility(View.VISIBLE);
                }
                contentSharingPanel.setVisibility(View.VISIBLE);
                // Open web
                ViewUtils.setClickListenerById(this, R.id.content_sharing_panel, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The web view title is the entry's title even when the card fell back to
                        // showing the URL.
                        ActivityNavigator.openWebView(getContext(), itemContentInfo.getUrl(), itemContentInfo.getTitle(), 0, false);
                    }
                });
                break;
            }
            // Same card rules as the link branch, with a GameSharingInfo decoded from the first
            // media memo. Tapping opens the game URL instead of the page URL, and the play icon is
            // not changed here.
            case 6: {
                BBBuzzMediaInfo mediaGameInfo;
                try {
                    mediaGameInfo = mItemInfo.getReadonlyMediaList().iterator().next();
                } catch (Exception e) {
                    Logger.logException(e);
                    return;
                }

                final GameSharingInfo gameSharingInfo = new GameSharingInfo();
                gameSharingInfo.fromTransferString(mediaGameInfo.getMemo());
                contentSharingLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                mForumPanel.setVisibility(GONE);
                if (UrlUtils.isNotEmpty(gameSharingInfo.getTitle())) {
                    contentSharingTitle.setText(gameSharingInfo.getTitle());
                } else {
                    contentSharingTitle.setText(gameSharingInfo.getUrl());
                }

                if (!UrlUtils.isNotEmpty(gameSharingInfo.getDescription())) {
                    if (gameSharingInfo.getLinkType() == -1) {
                        contentSharingDesc.setText(gameSharingInfo.getUrl());
                    } else {
                        contentSharingDesc.setText("");
                    }
                } else {
                    contentSharingDesc.setText(gameSharingInfo.getDescription());
                }

                if (!UrlUtils.isWebUrl(gameSharingInfo.getImageUrl())) {
                    contentSharingImgPreview
                            .setImageResource(R.drawable.web_thumbnail);
                } else {
                    AppContext.getPicasso().load(gameSharingInfo.getImageUrl())
                            .placeholder(R.drawable.web_thumbnail)
                            .into(contentSharingImgPreview);
                }

                contentSharingPanel.setVisibility(View.VISIBLE);
                // Open the shared game
                ViewUtils.setClickListenerById(this, R.id.content_sharing_panel, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openWebView(getContext(), gameSharingInfo.getGameUrl(), gameSharingInfo.getTitle(), 0, false);
                    }
                });
                break;
            }
            case 7: {
                mForumPanel.setVisibility(View.GONE);
                // The club branch relies on setClubInvitingView to fill and show the sharing card;
                // it hides the voice view only when media is present.
                setClubInvitingView();
                break;
            }
            case 8: {
                // The forum panel is shown before setForumView fills it, so with an empty media
                // list it stays visible but unfilled.
                mForumPanel.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                setForumView();
                break;
            }
            default: {
                mForumPanel.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;
            }
        }

        // Delete and report buttons
         btnDelete = (ImageButton) findViewById(R.id.dl_item_btn_delete);
         btnReport = (ImageButton) findViewById(R.id.dl_item_btn_more);
        // The report button works only when the source index equals AppConfig.errorCount, the item
        // was not posted by the current user (compared with getUserId2) and it is not from a
        // public account; otherwise it is hidden.
        boolean isAllowedToReport = DailyLifeManager.getInstance().getSourceIndex() == AppConfig.errorCount;
        if (isAllowedToReport &&
                mItemInfo.getUserId() != MyInfoManager.getInstance().getUserId2() && !mItemInfo.isFromPublicAccount()) {
            btnReport.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    displayOptionMenu();
                }

            });

        } else {
            btnReport.setVisibility(View.GONE);
        }
        failedView = findViewById(R.id.dl_item_failed);

        // Check if own item
        if (MyInfoManager.getInstance().isMe(mItemInfo.getUserId())) {
            if (mItemInfo.getItemState() == 0) {
                btnDelete.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        showDeletePopup();
                    }
                });

                btnDelete.setVisibility(View.VISIBLE);

                layoutCommentButton.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.GONE);
                layoutCommentButton.setVisibility(View.GONE);

                if (mItemInfo.isFailed()) {
                    failedView.setVisibility(View.VISIBLE);
                    failedView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showFailedMenu();
                        }
                    });
                } else {
                    failedView.setVisibility(View.GONE);
                }

            }
        } else {
            btnDelete.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
            layoutCommentButton.setVisibility(View.VISIBLE);
        }

        // Check if private
        ImageView privateMode = (ImageView) findViewById(R.id.dl_item_privacy);
        // The privacy icon is set only on the user's own items. Share mode 1 is private, 2 is
        // circle (tapping explains it with a toast), 3 is public, and any other mode hides the
        // icon. On other people's items the icon keeps its layout default.
        if (MyInfoManager.getInstance().isMe(mItemInfo.getUserId())) {
            switch (mItemInfo.getShareMode()) {
                case 1:
                    privateMode.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_private_icon));
                    privateMode.setVisibility(View.VISIBLE);
                    privateMode.setOnClickListener(null);
                    break;
                case 2:
                    privateMode.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_circle_icon));
                    privateMode.setVisibility(View.VISIBLE);
                    privateMode.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            ToastManager.showToast(ResourceUtil.getString(R.string.text_circle_buzz));
                        }
                    });
                    break;
                case 3:
                    privateMode.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_public_icon));
                    privateMode.setVisibility(View.VISIBLE);
                    privateMode.setOnClickListener(null);
                    break;
                default:
                    privateMode.setVisibility(GONE);
                    break;
            }
        }

        // Location
        String location = mItemInfo.getLocationInfo().address;
        TextView itemLocation = (TextView) (findViewById(R.id.dl_item_address));
        if (!TextUtils.isEmpty(location)) {
            itemLocation.setText(location);
            itemLocation.setVisibility(View.VISIBLE);
            itemLocation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    double latitude = mItemInfo.getLocationInfo().latitude;
                    double longitude = mItemInfo.getLocationInfo().longitude;
                    if (mItemInfo.getLocationInfo().validate()) {
                        String location = mItemInfo.getLocationInfo().address;
                        GeoPoint point = new GeoPoint(latitude, longitude);
                        point.address = location;
                        BBMapLocationDetailActivity.startMap(getContext(), point);
                    } else {
                        ToastManager.showToast(ResourceUtil.getString(R.string.text_no_location_info));
                    }
                }
            });
        } else  {
            itemLocation.setVisibility(View.GONE);
        }

        // Comment&Like Button
        if (mItemInfo.isFromPublicAccount() || mItemInfo.isFromClub()) {
            ViewUtils.setVisibilityById(this, R.id.dl_item_btn_rate, View.GONE);
            ViewUtils.setVisibilityById(this, R.id.dl_item_btn_comments, View.GONE);
        } else {
            ViewUtils.setVisibilityById(this, R.id.dl_item_btn_rate, View.VISIBLE);
            ViewUtils.setVisibilityById(this, R.id.dl_item_btn_comments, View.VISIBLE);
            ViewUtils.setClickListenerById(this, R.id.dl_item_btn_rate, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLikePopup(v);
                }
            });
            ViewUtils.setClickListenerById(this, R.id.dl_item_btn_comments,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCommentBox();
                        }
                    });
        }

        // Edit Bar
        viewEditComment = findViewById(R.id.dl_comment_edit);
        editEmoji = (BTEmojiEditText) findViewById(R.id.comment_content);
        sendBtn = (ImageButton) findViewById(R.id.comment_btn_send);

        if (sendBtn != null) {
            sendBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps while a comment is still being submitted
                    if (!mSendTimer.isExpired()) {
                        return;
                    }
                    // Sets the deadline ten seconds ahead. For example, a tap at t=1000 ms sets it
                    // to 11000, so a tap at 5000 returns early and one at 11001 goes through.
                    mSendTimer.start(TIMEOUT_MILLIS);

                    // Builds a pending comment: its id comes from a new RequestId, its time is now
                    // in Unix seconds, and its text is stored as bytes in the platform's default
                    // charset. replyUserId is copied as it stands and not reset afterwards, so
                    // later comments stay replies until showCommentBox clears it.
                    String content = editEmoji.getText().toString();
                    RequestId requestId = new RequestId();
                    BBBuzzCommentInfo requestInfo = new BBBuzzCommentInfo();
                    requestInfo.setCommentId(requestId.getId());
                    requestInfo.setAction("");
                    requestInfo.setTimestamp(TimeUtils.currentUnixSeconds());
                    requestInfo.setComment(content.getBytes());
                    requestInfo.setUserId(MyInfoManager.getInstance().getUserId2());
                    requestInfo.setItemInfo(mItemInfo);
                    requestInfo.setState(1);

                    requestInfo.setReplyUserId(replyUserId);

                    // The order is: save the comment to the database, refresh the item, announce
                    // it so m_onPostCommentSuccess redraws the list with the pending comment, then
                    // queue it for sending under the same request id. Clearing the text then
                    // disables the button through _setSendBtnState.
                    DatabaseManager.getBuzzCommentDao().justCreate(requestInfo);
                    BBBuzzItemManager.getInstance().refresh(mItemInfo);
                    EventBus2.getNetworkBus().postEvent("on_comment_posting", new BusEvent(requestInfo));
                    BBBuzzCommentSendingQueue.getInstance().push(requestId, requestInfo);
                    editEmoji.setText("");
                    _setSendBtnState(sendBtn);
                    onKeyboardHide();
                }
            });

            _setSendBtnState(sendBtn);
        }

        // Re-checks the send button on every edit, so it is enabled only while the box holds text.
        editEmoji.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                _setSendBtnState(sendBtn);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Set on this whole view: a click that reaches it clears the draft, disables send and
        // closes the keyboard and edit bar.
        OnClickListener cancelButtonListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                editEmoji.setEmojiText("");
                _setSendBtnState(sendBtn);
                KeyboardUtils.hideSoftInput(editEmoji);
                onKeyboardHide();
            }
        };
        setOnClickListener(cancelButtonListener);

    }

    /**
     * The club source takes priority over the type. Types 3, 5 and 6 are labelled as shared links,
     * 7 as a shared club and 8 as a forum post, which setForumView may later rewrite. Any other
     * type leaves the label as the layout has it.
     */
    private void setLabel(){
        if (mItemInfo.isFromClub()) {
            label.setVisibility(View.VISIBLE);
            label.setText(ResourceUtil.getString(R.string.label_shared_fromclub));
        } else {
            switch (mItemInfo.getItemType()) {
                case 3: {
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil
                            .getString(R.string.label_shared_link));
                    break;
                }
                case 5: {
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil
                            .getString(R.string.label_shared_link));
                    break;
                }
                case 6: {
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil
                            .getString(R.string.label_shared_link));
                    break;
                }
                case 7:{
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil
                            .getString(R.string.label_shared_club));
                    break;
                }
                case 8:{
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil
                            .getString(R.string.label_shared_a_forum_post));
                    break;
                }
                default:{
                    break;
                }
            }
        }
    }
    /**
     * Decodes the first media memo as BBClubShareInfo and fills the sharing card with the club's
     * name, detail and icon. Tapping opens that club's profile. The image preview is hidden before
     * the media check, so an empty list leaves it hidden and the card unfilled.
     */
    private void setClubInvitingView(){
        contentSharingImgPreview.setVisibility(View.GONE);
        BBBuzzMediaInfo mediaInfo;
        try {
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
        }catch (Exception e) {
            Logger.logException(e);
            return;
        }
        BBClubShareInfo clubShareInfo = new BBClubShareInfo();
        clubShareInfo.fromTransferString(mediaInfo.getMemo());
        contentSharingLayout.setVisibility(View.VISIBLE);
        m_voiceView.setVisibility(View.GONE);
        contentSharingTitle.setText(clubShareInfo.getName());
        contentSharingDesc.setText(clubShareInfo.getDetail());
        avatarControl.setVisibility(View.VISIBLE);
        avatarControl.setAvatarId(clubShareInfo.getIconId());
        playIcon.setVisibility(View.GONE);
        contentSharingPanel.setVisibility(View.VISIBLE);
        ViewUtils.setClickListenerById(this, R.id.content_sharing_panel, new OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityNavigator.openClubProfile(getContext(), clubShareInfo.getId(), 0);
            }
        });
    }
    /**
     * Decodes the first media memo as BuzzShareInfo, fills the forum panel and opens the thread
     * when the panel is tapped. It runs after setLabel, so the label switch here overrides
     * setLabel's text: share type 1 and share type 2 each get their own created-post label, and
     * any other type keeps the shared-post wording.
     */
    private void setForumView(){
        contentSharingImgPreview.setVisibility(View.GONE);
        BBBuzzMediaInfo mediaInfo;
        try {
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
        } catch (Exception e) {
            Logger.logException(e);
            return;
        }
        final BuzzShareInfo buzzShareInfo = new BuzzShareInfo();
        buzzShareInfo.fromTransferString(mediaInfo.getMemo());

        mTitle.setText(buzzShareInfo.getTitle());
        mContentView.setText(buzzShareInfo.getContent());
        mBTBarThreadThumbNetworkView.setImageWithWithForumShareInfo(buzzShareInfo);
        mForumPanel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                BTBarPostsActivity.navigateToPostActivity(getContext(), buzzShareInfo.getThreadId(), BarConst.Source.SOURCE_THREAD);
            }
        });


        switch (buzzShareInfo.getShareType()){
            case 1:{
                label.setText(R.string.label_created_a_forum_post);
                break;
            }
            case 2:{
                label.setText(R.string.label_created_forum_post_buzz);
                break;
            }
            default:{
                label.setText(R.string.label_shared_a_forum_post);
                break;
            }
        }
    }

    /**
     * Enables the button only while the box holds at least one character; whitespace counts, since
     * the text is not trimmed. setEnabled(true) is skipped when the button is already enabled.
     */
    final void _setSendBtnState(ImageButton sendBtn) {

        if (editEmoji.getText() != null
                && !editEmoji.getText().toString().isEmpty()) {
            if (!sendBtn.isEnabled()) {
                sendBtn.setEnabled(true);
            }

        } else {
            sendBtn.setEnabled(false);
        }
    }

    ImageButton btnDelete;
    private ImageButton btnReport;
    View failedView;
    BTBuzzPopupHelper mHelper;

    /**
     * Shows a one-entry copy menu tagged 1004 over this view. The callback built around the text
     * is kept in m_menuCallback and replaced on each call.
     */
    final void showCopyMenu(String text) {
        PopupMenu popupMenu = new PopupMenu(getContext());
        m_menuCallback = new BTBuzzDetailView$BBCopyPopupMenuCallback(this, text);
        popupMenu.setMenuListener(m_menuCallback);
        popupMenu.addItemWithTitle(R.string.bt_copy, -999, Integer
                .valueOf(1004));
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored((View) this);
    }

    private OnMenuItemClickListener m_menuCallback;

    /**
     * Shows resend, delete and cancel entries for a failed post, tagged 1001, 1002 and 1003 for
     * the callback to tell them apart. The callback is kept in m_menuFailedCallback and replaced
     * on each call.
     */
    final void showFailedMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext());
        m_menuFailedCallback = new BTBuzzDetailView$BBFailedPopupMenuCallback(this);
        popupMenu.setMenuListener(m_menuFailedCallback);
        popupMenu.addItemWithTitle(R.string.bt_resend, -999, Integer
                .valueOf(1001));
        popupMenu.addItemWithTitle(R.string.label_delete, -999, Integer
                .valueOf(1002));
        popupMenu.addItemWithTitle(R.string.label_cancel, -999, Integer
                .valueOf(1003));
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored((View) this);
    }

    private OnMenuItemClickListener m_menuFailedCallback;

    // Data
    BBBuzzItemInfo mItemInfo;

    /**
     * A simple deadline: start pushes it millis into the future, and isExpired is true only once
     * the current time is strictly past it.
     */
    class SendTimer {
        long submit_time = System.currentTimeMillis();

        public void start(int millis) {
            submit_time = System.currentTimeMillis() + millis;
        }

        public boolean isExpired() {
            return System.currentTimeMillis() > submit_time;
        }
    }

    /**
     * User being replied to; 0 means a plain comment. The reply listener sets it, and only
     * showCommentBox clears it.
     */
    int replyUserId;

    /**
     * This view listens to its own menu. Its one entry, MENU_REPORT_BUZZ, comes back to
     * onMenuItemClick, which opens the reason menu.
     */
    final void displayOptionMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), ResourceUtil.getString(R.string.label_options));
        popupMenu.setMenuListener(this);

        popupMenu.addItemWithTitle(R.string.label_report_buzz, -999, Integer.valueOf(MENU_REPORT_BUZZ));
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored((View) this);
    }

    private void displayReportMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), ResourceUtil.getString(R.string.label_report_buzz));
        popupMenu.setMenuListener(this);

        popupMenu.addItemWithTitle(R.string.bt_report_porn_pictures, -999, Integer.valueOf(MENU_PORN));
        popupMenu.addItemWithTitle(R.string.bt_report_scam, -999, Integer.valueOf(MENU_SCAM));
        popupMenu.addItemWithTitle(R.string.bt_report_spam_ads, -999, Integer.valueOf(MENU_SCAM_ADS));
        popupMenu.addItemWithTitle(R.string.bt_report_copyright, -999, Integer.valueOf(MENU_COPYRIGHT_INFRINGEMENT));
        popupMenu.addItemWithTitle(R.string.bt_report_others, -999, Integer.valueOf(MENU_OTHERS));
        popupMenu.buildFullscreenMenu();

        popupMenu.showAnchored((View) this);
    }

    /** The report reason prompt's callback; the dialog holds it only weakly. */
    private ReportReasonCallback reportCallback;

    /**
     * Handles both report menus. The argument must be an Integer tag: 0 opens the reason submenu,
     * 60 to 64 pick a reason label, and any other value is ignored. For example, tag 61 sets
     * action to the scam label, titles the input dialog with it, and passes 61 and that label to a
     * new ReportReasonCallback. The user's text is limited to 100 characters.
     */
    @Override
    public void onMenuItemClick(final Object arg) {
        int evt = (Integer) arg;
        String action = "";
        switch (evt) {
            case MENU_REPORT_BUZZ: {
                displayReportMenu();
                return;
            }
            case MENU_PORN: {
                action = ResourceUtil.getString(R.string.bt_report_porn_pictures);
                break;
            }
            case MENU_SCAM: {
                action = ResourceUtil.getString(R.string.bt_report_scam);
                break;
            }
            case MENU_COPYRIGHT_INFRINGEMENT: {
                action = ResourceUtil.getString(R.string.bt_report_copyright);
                break;
            }
            case MENU_OTHERS: {
                action = ResourceUtil.getString(R.string.bt_report_others);
                break;
            }
            case MENU_SCAM_ADS: {
                action = ResourceUtil.getString(R.string.bt_report_spam_ads);
                break;
            }
            default:
                return;
        }

        final InputDialog inputBox = new InputDialog(getContext());
        inputBox.setTitle(ResourceUtil.getFormattedString(R.string.label_buzz_reported_for, action));
        inputBox.setDefault("");
        inputBox.setHint(ResourceUtil.getString(R.string.label_report_input));
        inputBox.setMaxTextLength(100);
        inputBox.setTitleMode(1);
        final String reportReasons = action;
        // Each report replaces the stored callback, so only the latest dialog's callback stays in
        // the field.
        inputBox.setCallBack(reportCallback = new ReportReasonCallback(this, evt, reportReasons));
        inputBox.showAtTop(this);
    }

    /**
     * While the edit bar is visible, a finger-down outside its screen rectangle hides the bar on
     * the next loop pass and consumes the touch, so that tap does not reach the view beneath. For
     * example, with the bar at y=1500 and 120 px tall, a touch at rawY 800 hides it, while one at
     * 1550 passes through. Touches exactly on the edge count as inside. Only the bar is hidden;
     * the keyboard is left as it is.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewEditComment != null) {
            if (viewEditComment.getVisibility() == View.VISIBLE) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int[] l = new int[2];
                    viewEditComment.getLocationOnScreen(l);
                    int x = l[0];
                    int y = l[1];
                    if (ev.getRawX() < x
                            || ev.getRawX() > (x + viewEditComment.getWidth())
                            || ev.getRawY() < y
                            || ev.getRawY() > (y + viewEditComment.getHeight())) {
                        viewEditComment.post(new Runnable() {
                            @Override
                            public void run() {
                                if (viewEditComment != null) {
                                    viewEditComment.setVisibility(View.GONE);
                                }
                            }
                        });
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Whether an event's data names this item: its id (or the id's string form), one of its
     * comments, or a comment result for it.
     */
    final boolean isThisItem(Object arg) {
        // A comment matches through its item's id, and one with no item never matches.
        if (arg instanceof BBBuzzCommentInfo) {
            BBBuzzItemInfo item = ((BBBuzzCommentInfo) arg).getItemInfo();
            return item != null && item.getItemId() == mItemInfo.getItemId();
        }
        if (arg instanceof BBBuzzItemCommentResultMapping) {
            return ((BBBuzzItemCommentResultMapping) arg).itemId == mItemInfo.getItemId();
        }
        // Any other value matches through its string form. With item id 42, a boxed 42 or the
        // string "42" both match, "042" does not, and null never does.
        return arg != null && arg.toString().equals(String.valueOf(mItemInfo.getItemId()));
    }

    /************ Variables ************/
    BBBuzzDetailCommentListViewHost m_commentListViewHost;

    BBVoiceNoteView m_voiceView;
    /**
     * Set to null in onDestroy, which is why m_buddyListUpdate checks it before redrawing.
     */
    private BImageGridView m_imageLayout;
    View layoutCommentButton;
    /**
     * Set in onViewInit, changed by setLabel for most shared types, and changed again by
     * setForumView for forum posts.
     */
    private TextView label;

    private BBMentionUserControl m_mentionUserView;
}
