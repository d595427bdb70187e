/*
 * Bottom action bar of a user profile. onCreate inflates the footer at the fixed height
 * Dimens.footerHeight and looks up its button groups. A set*Mode method then chooses which groups
 * show and which click listener each one gets. The listeners are fields built around this view.
 * installNotifications adds a contact-status listener and a "PERMISSION_RECORD_GRANTED" bus
 * listener, and uninstallNotifications removes the same instances. The static helpers open a
 * greeting popup anchored on the inflated layout and start an outgoing voice call that asks for
 * the record permission when it is refused.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionRationaleException;
import com.veltenex.permission.PermissionHelper;
import com.veltenex.ui.control.BaseResultListener;
import com.veltenex.ui.control.TextInputPopup;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.voice.VoiceCallManager;

public class BBProfileFooterItemView extends BBProfileBaseItemView {
    public TextView addButton;
    public TextView followButton;
    public ViewGroup followGroup;
    public TextView reportButton;
    final int userId;
    BBUserProfileView profileView;

    /**
     * Opens a popup with an empty default text and a 40-character limit. The callback is created
     * on first use and reused by later popups, so each popup reports to the same
     * FooterMessageCallback.
     */
    static void showGreetingEditor(BBProfileFooterItemView view) {
        TextInputPopup popup = new TextInputPopup(view.getContext());
        popup.setTitle(ResourceUtil.getString(R.string.label_buddy_greeting_message));
        popup.setDefault("");
        popup.setMaxTextLength(40);
        view.greetingCallback = view.greetingCallback != null ? view.greetingCallback : new FooterMessageCallback(view);
        popup.setCallBack(view.greetingCallback);
        popup.showAtTop(view.getContentView());
    }

    /**
     * When the call throws PermissionRationaleException, the exception is logged and, if the
     * context is an Activity, the record permission is requested. The call is not retried inside
     * this method.
     */
    static void startCall(BBProfileFooterItemView view, int userId) {
        try {
            VoiceCallManager.getInstance().startOutgoingCall(userId);
        } catch (PermissionRationaleException e) {
            Logger.exception(e);
            if (view.getContext() instanceof Activity) {
                Activity context = (Activity) view.getContext();
                String recordPermissionName = PermissionHelper.recordPermissionName;
                PermissionHelper.requestPermission(context, PermissionHelper.recordPermission);
            }
        }
    }

    /** The inflated footer layout, the anchor of the popups this view opens. */
    final View getContentView() {
        return getChildAt(0);
    }

    /**
     * userId is fixed for the life of the view and is used to build the unread key and in
     * setShakeLimitedMode.
     */
    public BBProfileFooterItemView(Context context, int userId, BBUserProfileView profileView) {
        super(context);
        this.userId = userId;
        this.profileView = profileView;
    }

    @Override
    protected void onCreate(Context context) {
        // The footer uses a fixed height rather than WRAP_CONTENT. Every group looked up below is
        // needed by the mode methods, so no mode method may run before onCreate.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.footerHeight);
        addView(inflate(context, R.layout.bb_profile_footer_item_view, null), params);

        followButton = (TextView) findViewById(R.id.zalsabex_profile_follow_btn);
        addButton = (TextView) findViewById(R.id.zalsabex_profile_add_btn);
        reportButton = (TextView) findViewById(R.id.zalsabex_profile_blacklist_report_btn);
        flipPanel = (ViewGroup) findViewById(R.id.zalsabex_profile_flip_panel);

        followGroup = (ViewGroup) findViewById(R.id.followViewGroup);
        addFriendGroup = (ViewGroup) findViewById(R.id.addFriendViewGroup);
        chatGroup = (ViewGroup) findViewById(R.id.chatViewGroup);
        blockGroup = (ViewGroup) findViewById(R.id.blockViewGroup);
        buzzGroup = (ViewGroup) findViewById(R.id.buzzViewGroup);

    }

    /**
     * Buzz shows only when the caller enables it and AppConfig.imageCompression is also true. For
     * example, setMeMode passes true, yet the group stays GONE when that flag is false. The click
     * listener is attached only in the visible case.
     */
    private void updateBuzzVisibility(boolean enabled) {
        boolean visible = enabled && AppConfig.imageCompression;
        if (visible) {
            buzzGroup.setVisibility(View.VISIBLE);
            buzzGroup.setOnClickListener(buzzClick);
        } else {
            buzzGroup.setVisibility(View.GONE);
        }
    }

    public void setMeMode() {
        followGroup.setVisibility(GONE);
        updateBuzzVisibility(true);
        blockGroup.setVisibility(GONE);
        chatGroup.setVisibility(GONE);
        addFriendGroup.setVisibility(GONE);
    }

    /**
     * Removes the unread entry keyed by "buddy_req" plus the user id; for user 42 the key is
     * "buddy_req42". It then shows follow, chat and buzz.
     */
    public void setBuddyMode() {
        UnreadCountManager.getInstance().removeUnread("buddy_req" + userId);
        followGroup.setVisibility(View.VISIBLE);
        updateBuzzVisibility(true);
        blockGroup.setVisibility(View.GONE);
        chatGroup.setVisibility(View.VISIBLE);
        addFriendGroup.setVisibility(View.GONE);
        chatGroup.setOnClickListener(chatClick);
    }

    /**
     * Shows follow, block and add-friend, and hides chat and buzz. It also sets the listeners on
     * the block group and the add button, which later modes can replace.
     */
    public void setDefaultMode() {
        followGroup.setVisibility(View.VISIBLE);
        updateBuzzVisibility(false);
        blockGroup.setVisibility(View.VISIBLE);
        chatGroup.setVisibility(GONE);
        addFriendGroup.setVisibility(View.VISIBLE);

        blockGroup.setOnClickListener(blockClick);
        addButton.setOnClickListener(addButtonClick);
    }

    /**
     * Nothing changes when the first user in the flip list is this profile's user. Otherwise the
     * default mode is applied, and the add-friend group also gets its own click listener.
     */
    public void setShakeLimitedMode() {
        BBUserInfo listedUser = FlipManager.getInstance().getUserInfoAt(0);
        if (listedUser == null || userId != listedUser.getUserId()) {
            setDefaultMode();
            addFriendGroup.setOnClickListener(addFriendClick);
        }
    }

    /**
     * Hides every action group and shows only the flip panel with its like and dislike buttons.
     */
    public void setFlipMode() {
        followGroup.setVisibility(GONE);
        updateBuzzVisibility(false);
        blockGroup.setVisibility(GONE);
        chatGroup.setVisibility(GONE);
        addFriendGroup.setVisibility(GONE);
        flipPanel.setVisibility(View.VISIBLE);

        ViewUtils.setClickListenerById(flipPanel, R.id.zalsabex_flip_like_btn_on_profile, flipLikeClick);
        ViewUtils.setClickListenerById(flipPanel, R.id.zalsabex_flip_dislike_btn_on_profile, flipDislikeClick);
    }

    /**
     * setDefaultMode must come first, because it resets the groups. The add button is then shown
     * as "requested" and disabled.
     */
    public void setPendingSentMode() {
        setDefaultMode();
        addButton.setText(R.string.label_contacts_requested);
        addButton.setVisibility(View.VISIBLE);
        addButton.setEnabled(false);
        addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bottombar_profile_icon_addrequested, 0, 0, 0);
    }

    /**
     * The accept listener is set after setDefaultMode, so it replaces the addButtonClick that the
     * default mode attached. Reversing the order would leave the ordinary add action on the
     * button.
     */
    public void setPendingReceivedMode() {
        setDefaultMode();
        addButton.setText(R.string.label_accept_buddy_request);
        addButton.setOnClickListener(acceptRequestClick);
        addButton.setVisibility(View.VISIBLE);
        addButton.setEnabled(true);
        addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bottombar_profile_icon_accept, 0, 0, 0);
    }

    public void setFollowedPublicAccountMode() {
        followGroup.setVisibility(View.GONE);
        updateBuzzVisibility(false);
        blockGroup.setVisibility(GONE);
        chatGroup.setVisibility(View.VISIBLE);
        addFriendGroup.setVisibility(View.GONE);
        chatGroup.setOnClickListener(followedAccountChatClick);
    }

    public void setUnFollowedPublicAccountMode() {
        followGroup.setVisibility(View.VISIBLE);
        updateBuzzVisibility(false);
        blockGroup.setVisibility(GONE);
        chatGroup.setVisibility(GONE);
        addFriendGroup.setVisibility(View.GONE);
        followGroup.setOnClickListener(unfollowedFollowClick);
        setFollowStatus(0, true);
    }

    /**
     * Only the text colour depends on enable. Both branches set the same follow icon.
     */
    public void setFollowButtonEnabled(boolean enable) {
        if (enable) {
            followButton.setTextColor(getResources().getColor(R.color.text_black));
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bottombar_profile_icon_follow, 0, 0, 0);
        } else {
            followButton.setTextColor(getResources().getColor(R.color.text_color_disable));
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bottombar_profile_icon_follow, 0, 0, 0);
        }
    }

    /**
     * status is unboxed by the switch, so null throws NullPointerException. Status 0 shows
     * "follow", with an unfollow icon and the disabled colour when not enabled. Status 1 shows
     * "following" and status 2 shows "pending". Any other value leaves the button unchanged, but
     * the group's enabled state is still set.
     */
    public void setFollowStatus(Integer status, boolean enable) {
        switch (status) {
            case 0:
                followButton.setText(R.string.bt_follow);
                if (enable) {
                    followButton.setTextColor(getResources().getColor(R.color.text_black));
                    followButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.bottombar_profile_icon_follow), null, null, null);
                } else {
                    followButton.setTextColor(getResources().getColor(R.color.text_color_disable));
                    followButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.bottombar_profile_icon_unfollow), null, null, null);
                }
                break;
            case 1:
                followButton.setText(R.string.bt_following);
                followButton.setTextColor(getResources().getColor(R.color.text_black));
                followButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.bottombar_profile_icon_following), null, null, null);
                break;
            case 2:
                followButton.setText(R.string.bt_pending);
                followButton.setTextColor(getResources().getColor(R.color.text_color_disable));
                followButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(R.drawable.bottombar_profile_icon_followrequested), null, null, null);
                break;
            default:
                break;
        }
        followGroup.setEnabled(enable);
    }

    @Override
    public void installNotifications() {
        ChatManagerHolder.getInstance().getContactNotifier().addListener(friendStatusListener);
        EventBus2.getNetworkBus().registerListener("PERMISSION_RECORD_GRANTED", permissionListener);
    }

    @Override
    public void uninstallNotifications() {
        ChatManagerHolder.getInstance().getContactNotifier().removeListener(friendStatusListener);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_RECORD_GRANTED", permissionListener);
    }
    
    /**
     * These listeners are created once per view at construction and are handed out by the mode
     * methods. The two non-click listeners are the instances that installNotifications registers.
     */
    private View.OnClickListener addFriendClick = new AvatarReminderClickListener(this);

    private View.OnClickListener addButtonClick = new FooterActionClickListener(this);
    private View.OnClickListener blockClick = new FooterPrimaryClickListener(this);

    private View.OnClickListener flipLikeClick = new FooterAcceptClickListener(this);
    private View.OnClickListener flipDislikeClick = new FooterRejectClickListener(this);
    private View.OnClickListener chatClick = new FooterChatClickListener(this);
    private View.OnClickListener buzzClick = new FooterTimelineClickListener(this);
    private View.OnClickListener unfollowClick = new FooterInviteClickListener(this);
    private View.OnClickListener followedAccountChatClick = new FooterOpenChatClickListener(this);
    private View.OnClickListener unfollowedFollowClick = new FooterConfirmClickListener(this);
    private Listener friendStatusListener = new FooterUnregisterCallback(this);
    private View.OnClickListener acceptRequestClick = new FooterPostClickListener(this);

    MainThreadListener permissionListener = new FooterEventListener(this);
    Runnable refreshTask = new FooterTimeoutRunnable(this);
    BaseResultListener greetingEditor;
    FooterMessageCallback greetingCallback;

    private ViewGroup addFriendGroup;
    private ViewGroup chatGroup;
    private ViewGroup blockGroup;
    private ViewGroup buzzGroup;
    private ViewGroup flipPanel;
}
