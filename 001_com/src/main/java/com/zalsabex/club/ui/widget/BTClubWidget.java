/*
 * Drives a club card with two slots inside a given layout. The constructor wires clicks on the
 * layout and on its club_widget child, subscribes one listener to four bus events, and binds data
 * at once. Every event re-runs updateUI, which reads the local club store and hides the card,
 * shows one club, or shows two. updateLocation sends a club search request for the new position at
 * most once per 60000 time units. A click opens the look-around activity. onDestroy must be called
 * to unsubscribe the listener and release the layout and activity.
 */
package com.zalsabex.club.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.event.bus.BuzzEvent;
import com.zalsabex.buzz.event.bus.BuzzEventBus;
import com.zalsabex.buzz.event.bus.BuzzEventListener;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.veltenex.util.ResUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.control.BBAvatarControl2;

import java.lang.ref.WeakReference;
import java.util.List;

public class BTClubWidget implements View.OnClickListener {

    private LinearLayout mContentView;
    /**
     * A weak reference keeps the widget from holding the activity alive; onClick checks it before
     * use.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Stays 0 until the first request is sent, so the first updateLocation call passes the
     * throttle.
     */
    private long mLastRefreshTime;

    public BTClubWidget(LinearLayout layout, Activity activity) {
        mContentView = layout;
        mActivity    = new WeakReference<Activity>(activity);

        mContentView.setOnClickListener(this);
        ViewUtils.setClickListenerById(layout, R.id.club_widget, this);

        registerEvents();
        // Binds at once so the card shows stored data before any event arrives.
        updateUI();
    }

    private void registerEvents() {
        BuzzEventBus.getInstance().register("CLUB_MEMBER_UPDATE", mUpdateUI);
        BuzzEventBus.getInstance().register("FIND_CLUB_INFO", mUpdateUI);
        BuzzEventBus.getInstance().register("FIND_RECRUIT_CLUB_INFO_LOAD", mUpdateUI);
        BuzzEventBus.getInstance().register("CLUB_INFO_LOAD", mUpdateUI);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * registerEvents uses it. Every event causes a full rebind, whatever its payload.
     */
    BuzzEventListener mUpdateUI = new BuzzEventListener() {
        @Override
        public void onEvent(BuzzEvent event) {
            updateUI();
        }
    };

    public void updateUI() {
        // bind clubs
        List<DBFindClubInfo> clubs = LocalClubStorage.getInstance().getLookAroundClubs();
        // Visibility follows this count, not the list size, so clubs.get(0) and get(1) expect the
        // list to hold at least clubCnt entries.
        int clubCnt = LocalClubStorage.getInstance().getLookAroundClubsCnt();
        if (clubCnt <= 0) {
            this.mContentView.setVisibility(View.GONE);
        } else {
            this.mContentView.setVisibility(View.VISIBLE);

            int recruitCnt = LocalClubStorage.getInstance().getLookAroundRecruitCnt();
            TextView recruitCntTv = (TextView) mContentView.findViewById(R.id.club_recruit_cnt);
            recruitCntTv.setText(ResUtil.getFormattedString(R.string.label_club_recruiting_detail, recruitCnt));
            // The recruiting text is always set, but it is hidden when the count is 0.
            recruitCntTv.setVisibility(recruitCnt == 0 ? View.GONE : View.VISIBLE);

            this.bindClub1(new BTClubInfo(clubs.get(0).getClubId()));

            // With exactly one club, section 2 is hidden; bindClub2 shows it again, so a card that
            // drops from two clubs to one never keeps a stale second slot.
            if (clubCnt == 1) {
                ViewUtils.setVisibilityById(mContentView, R.id.club_section_2, View.GONE);
            } else {
                this.bindClub2(new BTClubInfo(clubs.get(1).getClubId()));
            }
        }
    }

    private void bindClub1(BTClubInfo club) {
        // Fills the first slot's avatar, title, member count and location; bindClub2 does the same
        // for the views whose ids end in 2.
        BBAvatarControl2 avatarImg = (BBAvatarControl2) mContentView.findViewById(R.id.avatar_control);
        TextView title = (TextView) mContentView.findViewById(R.id.club_title);
        TextView memberCount = (TextView) mContentView.findViewById(R.id.member_count);
        TextView desc = (TextView) mContentView.findViewById(R.id.club_description);
        avatarImg.setAvatarId(club.getIcon());
        title.setText(club.getName());
        memberCount.setText(club.getLookAroundMemberCount());
        desc.setText(club.getDisplayLocation());
    }

    private void bindClub2(BTClubInfo club) {
        ViewUtils.setVisibilityById(mContentView, R.id.club_section_2, View.VISIBLE);

        BBAvatarControl2 avatarImg = (BBAvatarControl2) mContentView.findViewById(R.id.avatar_control2);
        TextView title = (TextView) mContentView.findViewById(R.id.club_title2);
        TextView memberCount = (TextView) mContentView.findViewById(R.id.member_count2);
        TextView desc = (TextView) mContentView.findViewById(R.id.club_description2);
        avatarImg.setAvatarId(club.getIcon());
        title.setText(club.getName());
        memberCount.setText(club.getLookAroundMemberCount());
        desc.setText(club.getDisplayLocation());
    }

    public void updateLocation(Location loc) {
        long now = TimeUtil.now();

        // Throttle: after a send at 100000, a call at 130000 returns early (30000 < 60000), while
        // a call at 160000 sends.
        if (now - mLastRefreshTime < 60 * 1000) {
            return;
        }

        // The time is recorded before sending, so a request that fails still blocks new ones for
        // the whole window.
        mLastRefreshTime = now;

        ClubFindPartitionRequest request = new ClubFindPartitionRequest("", loc.getLatitude(),
                loc.getLongitude(), 1, 2, true);
        RequestManager.getInstance().startRequest(request);
    }

    @Override
    public void onClick(View view) {
        Activity act = mActivity.get();
        if (act != null) {
            act.startActivity(new Intent(act, BTClubLookAroundActivity.class));
        }
    }

    public void onDestroy() {
        // Removes the same listener from the same four keys. Afterward updateUI would dereference
        // the null layout, while onClick does nothing because the cleared reference yields null.
        BuzzEventBus.getInstance().unregister("CLUB_MEMBER_UPDATE", mUpdateUI);
        BuzzEventBus.getInstance().unregister("FIND_CLUB_INFO", mUpdateUI);
        BuzzEventBus.getInstance().unregister("FIND_RECRUIT_CLUB_INFO_LOAD", mUpdateUI);
        BuzzEventBus.getInstance().unregister("CLUB_INFO_LOAD", mUpdateUI);

        mContentView = null;
        mActivity.clear();
    }
}
