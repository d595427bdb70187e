package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberJoinRequest;
import com.zalsabex.club.ui.profile.cell.BBClubProfileMembersItemHost;
import com.zalsabex.club.ui.profile.cell.BTClubProfileInviteItemHost;
import com.zalsabex.club.ui.profile.member.BTClubInviteMemberActivity;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;
import com.zalsabex.club.ui.profile.view.BTClubProfileOwnerItemView;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.model.PasswordModel;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * A club's profile: the owner, the members and the footer with the club's actions, from the
 * stored club; its info is asked for again on opening. The club comes in the "club_id" extra;
 * "chat_forbidden" is set when it was opened from a club chat the user may no longer write in.
 * A member's footer opens the club chat; anyone else's offers to join (the footer posts
 * JOIN_CLUB_CLICK, this screen sends the join request); a member's invite cell opens the buddies to
 * invite (INVITE_FRIENDS_CLICK). The page is built again when the club,
 * its members or the join request change.
 * The first commit has the profile's item views but not the screen that holds them.
 */
public class BTClubProfileActivity extends BTClubBaseActivity {

    public static final String CLUB_ID = "club_id";
    public static final String SOURCE = "club_profile_source";
    public static final String CHAT_FORBIDDEN = "chat_forbidden";

    public static void showProfile(Context context, int clubId) {
        context.startActivity(intent(context, clubId));
    }

    public static void showProfileForChatForbidden(Context context, int clubId) {
        Intent intent = intent(context, clubId);
        intent.putExtra(CHAT_FORBIDDEN, true);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubProfileActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        intent.putExtra(SOURCE, 0);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private int clubId;
    private ScrollView scroll;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        clubId = getIntent().getIntExtra(CLUB_ID, -1);
        if (clubId == -1) {
            finish();
            return;
        }
        scroll = new ScrollView(this);
        setContentView(scroll);
        register("JOIN_CLUB_CLICK", onJoin);
        register("INVITE_FRIENDS_CLICK", onInvite);
        register("CLUB_JOIN_REQUEST_DONE", onChanged);
        register("CLUB_MEMBER_UPDATE", onChanged);
        register("CLUB_INFO_LOAD", onChanged);
        new ClubGetInfoRequest(clubId).start();
        showPage();
    }

    private void showPage() {
        BTClubInfo clubInfo = new BTClubInfo(clubId);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);

        TextView name = new TextView(this);
        name.setText(clubInfo.getName());
        page.addView(name);
        TextView description = new TextView(this);
        description.setText(clubInfo.getDescription());
        page.addView(description);

        BTClubProfileOwnerItemView owner = new BTClubProfileOwnerItemView(this);
        owner.setLabel(R.string.label_club_owner);
        owner.setValue(UserInfoManager.getInstance().getUserInfo(clubInfo.getOwnerId()).getDisplayName());
        owner.setAvatarId(clubInfo.getIcon());
        page.addView(owner);

        // the members cell: a tap opens the club's member list
        BTClubProfileMembersItemView members = (BTClubProfileMembersItemView) new BBClubProfileMembersItemHost(clubInfo).getView(this);
        members.setMembers(clubInfo.getMemberIds(), clubInfo.getMemberCount());
        page.addView(members);

        // a member's invite cell: a tap opens the buddies to invite
        if (clubInfo.isMemberMe()) {
            page.addView(new BTClubProfileInviteItemHost().getView(this));
        }

        BTClubProfileFooterItemView footer = new BTClubProfileFooterItemView(this, clubId);
        footer.setMode(clubInfo.isMemberMe() ? BTClubProfileFooterItemView.MODE_NORMAL : BTClubProfileFooterItemView.MODE_NOT_MEMBER);
        page.addView(footer);

        scroll.removeAllViews();
        scroll.addView(page, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private final MainThreadListener onJoin = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            new MemberJoinRequest(new PasswordModel(), clubId, "", new BTClubInfo(clubId).getDistance()).start();
        }
    };

    private final MainThreadListener onInvite = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            BTClubInviteMemberActivity.navigate(BTClubProfileActivity.this, clubId);
        }
    };

    private final MainThreadListener onChanged = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            showPage();
        }
    };
}
