/*
 * Builds the bottom action bar of a club profile: chat and settings buttons plus one shared
 * request button whose text, enabled state and click handler change with the mode given to
 * setMode. The chat, settings and join clicks and the confirmed delete act only when the view's
 * context is an Activity. Discarding goes through a confirmation box whose callback sends a delete
 * request and closes that activity. A notifier listener, added by installNotifications and removed
 * by uninstallNotifications, shows or hides the button panel on Boolean events.
 */
package com.zalsabex.club.ui.profile.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

public class BTClubProfileFooterItemView extends BBProfileBaseItemView {

    /**
     * Chat type sent to the chat activity so that it opens the club's conversation rather than
     * another kind of chat.
     */
    private static final int CHAT_TYPE_CLUB = 4;

    /**
     * Bundle keys read by the chat activity; the club id travels under the session-id key.
     */
    private static final String BUNDLE_KEY_SESSION_ID = "userid";
    private static final String BUNDLE_KEY_CHAT_TYPE = "chat_type";
    private static final String BUNDLE_KEY_IS_FORWARDING = "is_forwarding";

    /**
     * Values accepted by setMode; any other value leaves the footer as it is.
     */
    public final static int MODE_NOT_MEMBER = 0;
    public final static int MODE_AUDIT_ONLY = 1;
    public final static int MODE_NORMAL = 2;
    public final static int MODE_DELETED = 3;

    final int mClubId;

    LinearLayout mContainer;

    /**
     * Fades the panel background's alpha from 68 to 0 over 1000; it exists only if the panel has a
     * background drawable.
     */
    private ValueAnimator mFooterVisibilityAnimator;

    /**
     * One button serves as Discard in audit-only mode and as Join for non-members, so each mode
     * sets its own text, enabled state and listener.
     */
    private TextView mRequestButton;

    public BTClubProfileFooterItemView(Context context, int clubId) {
        super(context);
        mClubId = clubId;
        // setAnimator reads mContainer, so onCreate must already have set it by the time the
        // constructor body runs.
        setupListeners();
    }

    @Override
    protected void onCreate(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(inflate(context, R.layout.bt_club_profile_footer_item_view, null), params);
        mContainer = (LinearLayout) findViewById(R.id.control_panel);

        this.setBackgroundResource(R.drawable.profile_footer_bg);

        // Kept as a field because the mode methods keep changing this button's text, enabled state
        // and listener.
        mRequestButton = (TextView) findViewById(R.id.zalsabex_profile_discard_btn);
    }

    private void setupListeners(){
        ViewUtils.setClickListenerById(this, R.id.zalsabex_profile_chat_btn, mOnMessageClub);
        ViewUtils.setClickListenerById(this, R.id.zalsabex_profile_setting_btn, onSettings);
        setAnimator();
    }

    private View.OnClickListener mOnMessageClub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            if (context instanceof Activity) {
                // The chat activity is looked up by name through the router, so this view needs no
                // compile-time reference to it.
                Class cls = ActivityRouter.getActivityClass("BTClubChatActivity");
                Intent intent = new Intent();
                intent.setClass(BTClubProfileFooterItemView.this.getContext(), cls);

                Bundle bdl = new Bundle();
                // The int club id is widened to a long, so the chat screen must read it with
                // getLong.
                bdl.putLong(BUNDLE_KEY_SESSION_ID, mClubId);
                bdl.putInt(BUNDLE_KEY_CHAT_TYPE, CHAT_TYPE_CLUB);
                bdl.putInt(BUNDLE_KEY_IS_FORWARDING, 0);
                // If a chat activity is already in the task, the activities above it are cleared
                // instead of another one being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bdl);


                BTClubProfileFooterItemView.this.getContext().startActivity(intent);
            }
        }
    };

    /**
     * Opens the club's settings.
     */
    private View.OnClickListener onSettings = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            if (context instanceof Activity) {
                BTClubSettingActivity.start(context, mClubId);
            }
        }
    };

    /**
     * Shows a centred confirmation box with the club discard alert; the outcome is handled in
     * callbackExit.
     */
    public void confirmFinish() {
        BaseConfirmBox cb = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.alert_club_discard));
        cb.setCallback(callbackExit);
        cb.showAtCenter(this);
    }

    private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {

        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
            // A false cancel flag means the user confirmed.
            if (!cancel) {
                Context cxt = getContext();
                if (cxt instanceof Activity) {
                    // The delete request is only started; the activity finishes at once without
                    // waiting for its result.
                    new ClubDeleteRequest(mClubId).start();
                    ((Activity) cxt).finish();
                }
            }
        }
    };




    /**
     * Attached to the discard button in audit-only mode. It asks for confirmation before the club
     * is deleted.
     */
    private View.OnClickListener onDiscardClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            confirmFinish();
        }
    };

    private View.OnClickListener onJoinClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Context context = getContext();
            if (context instanceof Activity) {
                // Only announces the join on the network bus with the club id; the request itself
                // is sent by whatever listens for JOIN_CLUB_CLICK.
                EventBus2.getNetworkBus().postEvent("JOIN_CLUB_CLICK", new BusEvent(mClubId));
            }
        }
    };

    private void setAnimator() {
        Drawable d = mContainer.getBackground();
        if (d != null) {
            // The background starts at alpha 68, the same value the animator fades from, so a run
            // would begin without a jump.
            d.setAlpha(68);
            mFooterVisibilityAnimator = ObjectAnimator.ofInt(d, "alpha", 68, 0);
            mFooterVisibilityAnimator.setDuration(1000);
        }
    }

    private Listener mOnChangeVisibility = new Listener() {

        @Override
        public void fire(Object eventData) {
            // Null events are ignored; otherwise the data is read as a Boolean.
            if (eventData != null) {

                boolean visible = (Boolean) eventData;
                if (visible) {
                    mContainer.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the panel's space, so the footer's height
                    // does not change.
                    mContainer.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    @Override
    public void installNotifications() {
        ManagerRegistry.getInstance().getNotifier().addListener(mOnChangeVisibility);
    }

    @Override
    public void uninstallNotifications() {
        ManagerRegistry.getInstance().getNotifier().removeListener(mOnChangeVisibility);
    }

    /**
     * Audit-only clubs can only be discarded: chat and settings are hidden and the shared button
     * becomes an enabled Discard button.
     */
    public void showAuditOnlyClubButtons() {
        ViewUtils.setVisibilityById(this, R.id.chatViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.settingViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.discardViewGroup, View.VISIBLE);
        // show discard button.
        mRequestButton.setEnabled(true);
        mRequestButton.setText(ResourceUtil.getString(R.string.bt_club_discard));
        mRequestButton.setOnClickListener(onDiscardClick);
    }

    /**
     * Hides all three groups, used for a deleted club.
     */
    public void showNone(){
        ViewUtils.setVisibilityById(this, R.id.chatViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.settingViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.discardViewGroup, View.GONE);
    }

    /**
     * Hides only the discard group; chat and settings keep whatever visibility they had before.
     */
    private void showReviewedClubButtons() {
        ViewUtils.setVisibilityById(this, R.id.discardViewGroup, View.GONE);
    }

    // not member view
    private void showNotMemberButtons() {
        // not member is only joinable.
        ViewUtils.setVisibilityById(this, R.id.chatViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.settingViewGroup, View.GONE);
        ViewUtils.setVisibilityById(this, R.id.discardViewGroup, View.VISIBLE);
        // The club id is looked up in local storage, which tells whether the user may ask to join
        // again.
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        TimeUtils.nowMillis();
        //show request sent if is not available to re-join.
        if (!LocalClubStorage.getInstance().isJoinable(clubInfo.getClubId())) {
            // Disabled with "request sent" text while a join cannot be repeated; the join listener
            // is still attached below but a disabled view does not receive clicks.
            mRequestButton.setEnabled(false);
            mRequestButton.setText(ResourceUtil.getString(R.string.bt_club_join_sent));
        } else {
            mRequestButton.setEnabled(true);
            mRequestButton.setText(ResourceUtil.getString(R.string.bt_join));
        }


        // show join button.
        mRequestButton.setOnClickListener(onJoinClick);

    }

    /**
     * Switches the footer layout; the mode methods change only the views they name, so the outcome
     * also depends on earlier calls.
     */
    public void setMode(int status) {
        switch (status) {
            case MODE_NORMAL:
                showReviewedClubButtons();
                break;
            case MODE_AUDIT_ONLY:
                showAuditOnlyClubButtons();
                break;
            case MODE_NOT_MEMBER:
                showNotMemberButtons();
                break;
            case MODE_DELETED:
                showNone();
                break;
        }
    }


}
