package com.zalsabex.club.ui.clublist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The clubs found for a search keyword, opened from the club search screen; a tap opens the club's
 * profile. The first commit has neither this screen's view nor a club search request, so the list
 * holds the clubs this device knows whose name contains the keyword (ignoring case), as plain rows.
 */
public class ClubListActivity extends BTClubBaseActivity {

    public static final String KEYWORD = "keyword";

    public static void showClubList(Context context, String keyword) {
        Intent intent = new Intent(context, ClubListActivity.class);
        intent.putExtra(KEYWORD, keyword);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        String keyword = getIntent().getStringExtra(KEYWORD);
        String needle = keyword == null ? "" : keyword.toLowerCase(Locale.US);
        final List<DBClubInfo> clubs = new ArrayList<DBClubInfo>();
        List<String> names = new ArrayList<String>();
        for (DBClubInfo club : DatabaseManager.getInstance().getClubInfoDao().getALLClubs()) {
            String name = club.getName();
            if (name != null && name.toLowerCase(Locale.US).contains(needle)) {
                clubs.add(club);
                names.add(name);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BTClubProfileActivity.showProfile(ClubListActivity.this, clubs.get(position).getClubId());
            }
        });
        setContentView(list);
    }
}
