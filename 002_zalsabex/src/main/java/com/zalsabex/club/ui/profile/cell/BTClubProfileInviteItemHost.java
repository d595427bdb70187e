package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

/**
 * Club profile cell inviting friends to the club: a tap posts INVITE_FRIENDS_CLICK on the event
 * bus (BTClubProfileInviteItemHost$InviteClick).
 */
public class BTClubProfileInviteItemHost extends ProfileCell {

    public BTClubProfileInviteItemHost() {
        super(SECTION_CONTENT);
    }

    @Override
    protected View getItemView(Context context) {
        View view = View.inflate(context, R.layout.bt_club_invite_friends_item_view, null);
        view.setOnClickListener(new BTClubProfileInviteItemHost$InviteClick(this));
        return view;
    }
}
