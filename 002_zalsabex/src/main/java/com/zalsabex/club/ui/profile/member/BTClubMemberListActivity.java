package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * A club's members, opened from the club profile's members cell; the club comes in the "club_id"
 * extra and a tap opens the member's profile. The first commit has the member row view but not the
 * screen that holds it, so the list shows the stored members' names as plain rows.
 */
public class BTClubMemberListActivity extends BTClubBaseActivity {

    public static final String CLUB_ID = "club_id";

    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubMemberListActivity.class);
        intent.putExtra(CLUB_ID, clubId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        int clubId = getIntent().getIntExtra(CLUB_ID, -1);
        final List<Integer> userIds = new ArrayList<Integer>();
        List<String> names = new ArrayList<String>();
        for (DBClubMember member : DatabaseManager.getInstance().getClubMemberDao().getMembersInClub(clubId)) {
            userIds.add(member.getUserId());
            names.add(UserInfoManager.getInstance().getUserInfo(member.getUserId()).getDisplayName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BTClubMemberListActivity.this, ActivityRouter.getActivityClass("BTUserInfoActivity"));
                intent.putExtra("userid", userIds.get(position).intValue());
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
