/*
 * Popup card showing a live show user's profile; callers set the user id and then call show with a
 * view. The constructor inflates the layout, wraps it in a PopupHelper, finds the child views,
 * attaches the close, report, block, follow and root click handlers, and registers a follow event
 * receiver. The helper classes in this package read and write its package-private fields directly,
 * sharing userId, isFollowing, context, chatRoomManager and the views. loadUserProfile is the one
 * path that refreshes them, and it is rerun after follow changes.
 */
package com.zalsabex.liveshow.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.liveshow.BackgroundExecutor;
import com.zalsabex.liveshow.LiveShowLayoutIds;
import com.zalsabex.liveshow.ViewIds;
import com.veltenex.ui.base.PopupHelper;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.LiveShowChatRoomManager;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import bolts.Task;

public final class UserProfilePopup {
    PopupHelper viewHolder;
    View popupView;

    View followViewGroup;
    TextView followView;
    View profileViewGroup;
    View profileDivider;

    ImageView avatarView;
    TextView nameView;
    TextView djIdView;
    TextView memoView;
    TextView locationView;
    TextView distanceView;
    TextView followersView;

    View horizontalDivider;

    int userId;

    /**
     * Holds this popup so events can trigger a reload; registered at the end of the constructor.
     */
    final EventReceiver eventReceiver = new FollowSingerEventReceiver(this);

    Context context;
    /**
     * Written from the server by the profile step and read by the follow handlers to choose
     * between follow and unfollow.
     */
    boolean isFollowing;

    LiveShowChatRoomManager chatRoomManager;

    public UserProfilePopup(Context context, LiveShowChatRoomManager chatRoomManager) {
        this.context = context;
        this.chatRoomManager = chatRoomManager;
        // Inflated with no parent, so the root's layout params are not applied from a parent.
        this.popupView = LayoutInflater.from(context).inflate(LiveShowLayoutIds.popup_user_profile_layout, null);
        this.popupView.setOnClickListener(new PopupClickListener(this));
        this.viewHolder = new PopupHelper(this.popupView);

        this.followViewGroup = this.popupView.findViewById(ViewIds.tt_follow_view_group);
        this.profileViewGroup = this.popupView.findViewById(ViewIds.tt_profile_view_group);
        this.avatarView = (ImageView) this.popupView.findViewById(ViewIds.tt_profile_avatar);
        this.reportView = (TextView) this.popupView.findViewById(ViewIds.tt_report);
        this.blockView = (TextView) this.popupView.findViewById(ViewIds.tt_block);
        this.nameView = (TextView) this.popupView.findViewById(ViewIds.tt_profile_name);
        this.djIdView = (TextView) this.popupView.findViewById(ViewIds.tt_dj_id);
        this.memoView = (TextView) this.popupView.findViewById(ViewIds.tt_dj_memo);
        this.locationView = (TextView) this.popupView.findViewById(ViewIds.tt_location);
        this.distanceView = (TextView) this.popupView.findViewById(ViewIds.tt_distance);
        this.followersView = (TextView) this.popupView.findViewById(ViewIds.tt_followers);
        this.followView = (TextView) this.popupView.findViewById(ViewIds.tt_follow);
        this.profileView = (TextView) this.popupView.findViewById(ViewIds.tt_profile);
        this.profileDivider = this.popupView.findViewById(ViewIds.tt_profile_divider);
        this.closeButton = (ImageButton) this.popupView.findViewById(ViewIds.tt_profile_close_button);
        this.horizontalDivider = this.popupView.findViewById(ViewIds.tt_horizontal_divider);

        this.closeButton.setOnClickListener(new CloseButtonListener(this));
        this.reportView.setOnClickListener(new ReportClickListener(this));
        this.blockView.setOnClickListener(new BlockClickListener(this));
        this.followViewGroup.setOnClickListener(new FollowClickListener(this));
        // Registration happens at construction, not at show, so the receiver stays on the bus
        // until the helper's action callback runs.
        EventBus2.register(this.eventReceiver);
        this.viewHolder.setActionCallback(new PopupDismissCallback(this));
    }

    /**
     * Must be set before show: the fetch step reads userId when it runs.
     */
    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void show(View v) {
        // The load starts before the popup appears; views fill in asynchronously, so they first
        // show the layout's defaults.
        loadUserProfile();
        this.viewHolder.show(v);
    }

    final void loadUserProfile() {
        // onSuccess skips view filling if the fetch faults. continueWith always runs geocoding,
        // where a faulted input gives a null result and thus a null address. A geocoder error
        // faults the last step, so the location label is left alone.
        Task.call(new FetchSessionCallable(this), BackgroundExecutor.executor)
                .onSuccess(new ProfileLoadContinuation(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new GeocodeContinuation(this), BackgroundExecutor.executor)
                .onSuccess(new LocationAddressContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    private ImageButton closeButton;
    private TextView reportView;
    private TextView blockView;
    private TextView profileView;
}
