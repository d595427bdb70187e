/*
 * Shows a floating buzz button for one club chat session, with an unread count and a highlighted
 * background when a new buzz post exists. setData stores the session and redraws from the unread
 * count and LocalClubStorage. While the view is attached, "NOTIFICATION_CHANGE" and
 * "NEW_POST_ARRIVED" events on the network bus carrying this club's id rerun setData. A click
 * opens the club's buzz home for members; for anyone else it fires "CLUB_BUZZ_CLICKED" on the
 * other EventBus. setData must be called before the view is attached or clicked, because both
 * listeners and onClick dereference mSession.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.ixtefen.android.widget.BTextView;

public class BTClubFloatingButton extends FrameLayout implements View.OnClickListener {
    /**
     * The session id, cast to int, serves as the club id for the unread count, the storage lookup
     * and event matching.
     */
    GroupChatInfo mSession;
    private BTextView mLabelText;
    private BTextView mCountText;
    private RelativeLayout mContainer;

    public BTClubFloatingButton(Context context) {
        super(context);
        initView(context);
    }

    public BTClubFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTClubFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here. The click listener sits on the inner container, so the tap
     * area is the container rather than the whole frame.
     */
    private void initView(Context context) {
        inflate(context, R.layout.bt_club_buzz_floating_layout, this);
        mContainer = (RelativeLayout) findViewById(R.id.container);
        mCountText = (BTextView) findViewById(R.id.count_text);
        mLabelText = (BTextView) findViewById(R.id.label);
        mContainer.setOnClickListener(this);
    }

    public void setData(GroupChatInfo session) {
        mSession = session;
        int unreadCount = BTClubBuzzMyMessageItem.getUnreadCount((int) mSession.getId());
        // With unread posts, the count badge shows and the label moves left to make room for it;
        // at zero the badge is removed and the label is centered.
        if (unreadCount > 0) {
            mCountText.setVisibility(View.VISIBLE);
            mCountText.setText(String.valueOf(unreadCount));
            mLabelText.setGravity(Gravity.LEFT);
        } else {
            mCountText.setVisibility(View.GONE);
            mLabelText.setGravity(Gravity.CENTER);
        }
        // The highlighted background marks a new buzz post and is independent of the unread count.
        if (LocalClubStorage.getInstance().hasNewBuzzPost((int) mSession.getId())) {
            mContainer.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_buzz_btn_highlighted));
        } else {
            mContainer.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.club_buzz_btn));
        }
    }

    @Override
    public void onClick(View v) {
        int clubId = (int) mSession.getId();
        BTClubInfo clubInfo = new BTClubInfo(clubId);
        // Only members go straight to the buzz screen; for others the click is reported as an
        // event for some other code to handle.
        if (clubInfo.isMemberMe()) {
            BTClubBuzzHomeActivity.showClubBuzz(getContext(),(int) mSession.getId());
        } else {
            EventBus.getInstance().fire("CLUB_BUZZ_CLICKED", new Event());
        }
    }

    private MainThreadListener mNotificationChage = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            // The instanceof check skips payloads that are not Integers; equals then boxes the
            // cast id, so only events for this club trigger a redraw.
            if (event != null && event.data instanceof Integer && event.data.equals((int)mSession.getId())) {
                setData(mSession);
            }
        }
    };

    private MainThreadListener mNewPostArrived = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            // Applies the same club-id match for new posts and redraws the count and background.
            if (event != null && event.data instanceof Integer && event.data.equals((int)mSession.getId())) {
                setData(mSession);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        // Listeners are registered on attach and removed on detach, so a detached button receives
        // no redraws.
        super.onAttachedToWindow();
        EventBus2.getNetworkBus().registerListener("NOTIFICATION_CHANGE", mNotificationChage);
        EventBus2.getNetworkBus().registerListener("NEW_POST_ARRIVED", mNewPostArrived);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus2.getNetworkBus().unregisterListener("NOTIFICATION_CHANGE", mNotificationChage);
        EventBus2.getNetworkBus().unregisterListener("NEW_POST_ARRIVED", mNewPostArrived);
    }
}
