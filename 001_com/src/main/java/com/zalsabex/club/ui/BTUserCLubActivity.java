package com.zalsabex.club.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's clubs, as stored for that user: one row per club (the hidden ones only for the user
 * him- or herself); a tap opens the club's profile.
 */
public class BTUserCLubActivity extends BTClubBaseActivity {

    public static final String USER_ID = "USER_ID";

    public static void showClubList(Context context, int userId) {
        Intent intent = new Intent(context, BTUserCLubActivity.class);
        intent.putExtra(USER_ID, userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setTitle(ResourceUtil.getString(R.string.label_clubs));
        int userId = getIntent().getIntExtra(USER_ID, 0);
        final List<Integer> ids = new ArrayList<Integer>();
        List<String> names = new ArrayList<String>();
        DBUserClub userClub = DatabaseManager.getInstance().getUserClubsDao().getOrCreate(userId);
        if (userClub != null) {
            for (Integer clubId : userClub.getClubIds()) {
                BTClubInfo info = new BTClubInfo(clubId);
                if (info.isModeVisible() || userId == AppConfig.counter.intValue()) {
                    ids.add(clubId);
                    names.add(info.getName());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BTClubProfileActivity.showProfile(view.getContext(), ids.get(position));
            }
        });
        setContentView(list);
    }
}
