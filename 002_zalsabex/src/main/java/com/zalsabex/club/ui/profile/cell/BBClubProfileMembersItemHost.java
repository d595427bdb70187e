/*
 * Supplies a profile cell that builds a club members row on demand and, when that row is tapped,
 * opens the member list screen. The club info given to the constructor feeds both the row view and
 * the navigation target.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public class BBClubProfileMembersItemHost extends ProfileCell implements View.OnClickListener {
    private final BTClubInfo mClubInfo;
    private BTClubProfileMembersItemView view;

    public BBClubProfileMembersItemHost(BTClubInfo clubInfo) {
        super(1);
        mClubInfo = clubInfo;
    }

    @Override
    protected View getItemView(Context context) {
        // A fresh view is built on each call, and the field keeps only the latest one.
        view = new BTClubProfileMembersItemView(context);
        view.setClubId(mClubInfo);
        view.refreshMemberInfo();
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        BTClubMemberListActivity.navigate(v.getContext(), mClubInfo.getClubId());
    }
}
