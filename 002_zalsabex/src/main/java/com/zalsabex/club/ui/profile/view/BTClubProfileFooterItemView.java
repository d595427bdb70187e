/*
 * Builds the footer of a club profile page: a control panel whose buttons depend on the viewer's
 * relation to the club, and a panel background that reacts to scrolling. setMode picks one of four
 * button layouts and reuses a single request button for either discarding an audit-only club or
 * joining one. Click handlers build a fresh BTClubInfo from the stored club id, then open chat,
 * open an editor, start the join step through the sideless editor, or confirm and send a delete
 * request. installNotifications and uninstallNotifications attach and detach the scroll and
 * visibility listeners on the shared EventCenter. Scroll events feed isAtBottom into
 * toggleFloatingBackground, which animates or recolors the panel.
 */
package com.zalsabex.club.ui.profile.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.event.ChangeListener;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.notification.EventCenter;
import com.veltenex.network.NetworkUtil;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

public class BTClubProfileFooterItemView extends BBProfileBaseItemView {

    /**
     * Mode codes accepted by setMode, each mapped to one show method; for example MODE_NOT_MEMBER
     * (0) selects the join button layout.
     */
    public static final int MODE_AUDIT_ONLY = 1;
    public static final int MODE_NORMAL = 2;
    public static final int MODE_DELETED = 3;
    public static final int MODE_NOT_MEMBER = 0;

    /**
     * Club id given at construction; every click handler and showNotMemberButtons rebuild their
     * BTClubInfo from it instead of keeping one.
     */
    final int mClubId;

    /**
     * Copied from UserFeedWatcher on each scroll notification and read by
     * toggleFloatingBackground; it stays false until the first scroll event.
     */
    boolean isAtBottom;

    /**
     * One button shared by the audit-only (discard) and not-member (join) layouts; every show
     * method sets its visibility, and the two that show it also set its text, enabled state and
     * listener.
     */
    private Button mRequestButton;

    LinearLayout mContainer;

    /**
     * Drives the panel background's alpha; it is only created when the container has a background
     * at setup time.
     */
    private ValueAnimator mFooterVisibilityAnimator;

    private static final String BUNDLE_KEY_CHAT_TYPE  = "chat_type";
    private static final String BUNDLE_KEY_IS_FORWARDING  = "is_forwarding";
    /**
     * The chat page reads the session id under this key, and the value stored in it is the club
     * id.
     */
    private static final String BUNDLE_KEY_SESSION_ID = "userid";

    private static final int CHAT_TYPE_CLUB = 4;

    private View.OnClickListener mOnMessageClub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BTClubInfo info = new BTClubInfo(mClubId);
            info.clearUnreadCount();
            Bundle para = new Bundle();
            para.putInt(BUNDLE_KEY_CHAT_TYPE, CHAT_TYPE_CLUB);
            para.putBoolean(BUNDLE_KEY_IS_FORWARDING, false);
            para.putInt(BUNDLE_KEY_SESSION_ID, mClubId);
            // Opens the single chat page with chat type 4, forwarding off and the club id as the
            // session id.
            Java2JavascriptHandler.getInstance().openAppPage(getContext(), "src-chat/single-chat", para, false);
        }
    };

    private View.OnClickListener onSettings = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Context context = getContext();
            // Editors are only presented when the view sits in an Activity; in any other context
            // the click does nothing.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                BTClubInfo club = new BTClubInfo(mClubId);

                // Sideless clubs get their own editor fragment; all other clubs use the regular
                // club editor.
                if (club.isSideless()) {
                    BBFragmentAccessor.presentFragment(activity, BTClubSidelessEditorFragment.newInstance(activity, club), null, 0);
                } else {
                    BBFragmentAccessor.presentFragment(activity, BTClubEditorFragment.newInstance(activity, club), null, 0);
                }
            }
        }
    };

    /**
     * Bound only in the audit-only layout, and deletion waits for the confirm box to be accepted.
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
            // The Activity check gates the join step even though the activity itself is not passed
            // on.
            if (context instanceof Activity) {
                BTClubInfo club = new BTClubInfo(mClubId);
                // Joining goes through the sideless editor'ObjectAnimator confirm step whatever kind of club
                // this is.
                BTClubSidelessEditorFragment.gotoClubConfirm(club);
            }
        }
    };

    private ChangeListener mOnScrollChanged = new ChangeListener() {
        @Override
        public void onNotify(int id, Object object) {
            // The payload must be a UserFeedWatcher.ProcessingType or the cast fails; only
            // ONSCROLLED events update the state.
            UserFeedWatcher.ProcessingType type = (UserFeedWatcher.ProcessingType) object;
            if (type == BBScrollWatcher.ONSCROLLED) {
                isAtBottom = UserFeedWatcher.isAtBottom;
                toggleFloatingBackground();
            }
        }
    };

    private ConfirmBoxListener callbackExit = new ConfirmBoxListener() {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
            // On accept, the delete request is started and the activity is finished at once, with
            // no callback waiting for the request's result; cancel changes nothing.
            if (!isCancel) {
                Context context = getContext();
                if (context instanceof Activity) {
                    ClubDeleteRequest request = new ClubDeleteRequest(mClubId);
                    request.start();
                    ((Activity) (context)).finish();
                }
            }
        }
    };

    public BTClubProfileFooterItemView(Context context, int id) {
        super(context);
        this.mClubId = id;
        // setAnimator reads mContainer, which only onCreate assigns, so onCreate must already have
        // run by the time the constructor reaches this call.
        setupListeners();
    }

    @Override
    protected void onCreate(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(context, R.layout.bt_club_profile_footer_item_view, null);
        addView(view, params);
        mContainer = (LinearLayout) findViewById(R.id.control_panel);
        mRequestButton = (Button) findViewById(R.id.discard_btn);
    }

    private void setupListeners() {
        // The message and settings panels keep fixed listeners for the view's whole life, while
        // the request button's listener is set per mode.
        ViewHelper.setClickListener(this, R.id.send_message_panel, mOnMessageClub);
        ViewHelper.setClickListener(this, R.id.setting_panel, onSettings);

        setAnimator();
    }

    public void confirmFinish() {
        // Shows the discard warning centered over this view; callbackExit decides what each button
        // does.
        ConfirmBox confirmBox = new ConfirmBox(getContext(), ResourceHelper.getString(R.string.alert_club_discard));
        confirmBox.setCallback(callbackExit);
        confirmBox.showAtCenter(this);
    }

    private void setAnimator() {
        Drawable background = mContainer.getBackground();
        if (background != null) {
            // Alpha uses the 0–255 Drawable range, so 68 is about a quarter opaque; the animator
            // runs from that value down to 0, fully transparent, over 1000 ms.
            background.setAlpha(68);
            mFooterVisibilityAnimator = 
                    ObjectAnimator.ofInt(background, "alpha", 
                            new int[] {68, 0});
            mFooterVisibilityAnimator.setDuration(1000);
        }
    }

    final void toggleFloatingBackground() {
        // With a network, the animator is driven one way or the other depending on isAtBottom.
        // Without a network, the background color is set directly: the overlapping color when not
        // at the bottom, transparent at the bottom.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable();
        if (isNetworkAvailable) {
            if (!isAtBottom) {
                mFooterVisibilityAnimator.g();
            } else {
                mFooterVisibilityAnimator.a();
            }
        } else {
            if (!isAtBottom) {
                mContainer.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
            } else {
                mContainer.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
            }
        }

    }

    /**
     * Calls should be paired, because uninstallNotifications removes exactly the two listener
     * objects added here.
     */
    public void installNotifications() {
        EventCenter.getInstance().getScrollNotifier().addListener(mOnScrollChanged);
        EventCenter.getInstance().getVisibilityNotifier().addListener(mOnChangeVisibility);
    }

    public void uninstallNotifications() {
        EventCenter.getInstance().getScrollNotifier().removeListener(mOnScrollChanged);
        EventCenter.getInstance().getVisibilityNotifier().removeListener(mOnChangeVisibility);
    }

    public void showAuditOnlyClubButtons() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.VISIBLE);
        mRequestButton.setEnabled(true);
        // The text is set on every call because the same button carries join text in the
        // not-member layout.
        mRequestButton.setText(ResourceHelper.getString(R.string.bt_club_discard));
        mRequestButton.setOnClickListener(onDiscardClick);
    }

    public void showNone() {
        // Hides both the add panel and the request button; the button keeps whatever listener it
        // had, but it is no longer shown.
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.GONE);
    }

    private void showReviewedClubButtons() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, View.VISIBLE);
        mRequestButton.setVisibility(View.GONE);
        // The listener is cleared because the button is hidden in this layout.
        mRequestButton.setOnClickListener(null);
    }

    private void showNotMemberButtons() {
        ViewHelper.setViewVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.VISIBLE);

    	BTClubInfo info = new BTClubInfo(mClubId);
        TimeUtil.prepare();
        // When the club is not joinable, the button is disabled and shows the join-sent text; a
        // disabled button takes no clicks, so onJoinClick only fires in the joinable case.
        boolean ret = LocalClubStorage.getInstance().isJoinable(info.getClubId());
        if (!ret) {
            mRequestButton.setEnabled(false);
            mRequestButton.setText(ResourceHelper.getString(R.string.bt_club_join_sent));
        } else {
            mRequestButton.setEnabled(true);
            mRequestButton.setText(ResourceHelper.getString(R.string.bt_join));
        }

        mRequestButton.setOnClickListener(onJoinClick);
    }

    /**
     * Unknown mode values fall through to default and leave the current layout untouched.
     */
    public void setMode(int mode) {
        switch (mode) {
        case MODE_NOT_MEMBER:
            showNotMemberButtons();
            break;
        case MODE_NORMAL:
            showReviewedClubButtons();
            break;
        case MODE_AUDIT_ONLY:
            showAuditOnlyClubButtons();
            break;
        case MODE_DELETED:
            showNone();
            break;
        default:
            break;
        }
    }

    private ChangeListener mOnChangeVisibility = new ChangeListener() {
        @Override
        public void onNotify(int id, Object object) {
            // The payload must be an Integer; ChatWatcher.HIDE calls fadeout, SHOW calls fadein,
            // and other values are ignored.
            int type = (Integer) object;
            switch (type) {
            case ChatWatcher.HIDE:
                fadeout();
                break;
            case ChatWatcher.SHOW:
                fadein();
                break;
            default:
                break;
            }
        }
    };
}
