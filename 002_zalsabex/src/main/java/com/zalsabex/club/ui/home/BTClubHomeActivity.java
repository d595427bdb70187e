package com.zalsabex.club.ui.home;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.ui.add.BTClubAddActivity;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.widget.BTClubTabHeader;
import com.zalsabex.club.ui.widget.BTClubTabIndicator;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BadgeItem;
import com.ixtefen.android.uikit.tab.GTabView;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Club home: tab 0 lists the user's clubs, tab 1 the club activity (system events, newest as the
 * DAO returns them). The tab to open comes in the "TAB_INDEX" extra (the club notification opens
 * tab 1); the club processors hold back notifications while tab 1 shows. The first commit has
 * neither this screen nor its two list views, so the tabs show plain text rows; a
 * club of the list opens its profile.
 */
public class BTClubHomeActivity extends BTClubBaseActivity {

    public static final String TAB_INDEX = "TAB_INDEX";
    public static final int TAB_CLUBS = 0;
    public static final int TAB_ACTIVITY = 1;

    private GTabView tabView;

    public static void showClubList(Context context) {
        Intent intent = new Intent(context, BTClubHomeActivity.class);
        intent.putExtra(TAB_INDEX, TAB_CLUBS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public int getCurrentTab() {
        return tabView == null ? TAB_CLUBS : tabView.getSelectedIndex();
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // the action bar's add button opens the add-clubs menu, as the buddy list's opens the add-buddy one
        BBActionBar actionBar = new BBActionBar(this);
        actionBar.setTitle(ResourceUtil.getString(com.zalsabex.club.R.string.label_clubs));
        actionBar.addActionItem(new BadgeItem() {
            @Override
            public int getDrawable() {
                return com.zalsabex.club.R.drawable.add_circle_btn;
            }

            @Override
            public void doAction(View view) {
                startActivity(new Intent(BTClubHomeActivity.this, BTClubAddActivity.class));
            }
        });
        root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabView = new GTabView(this);
        tabView.setAdapter(new ClubHomeTabs());
        tabView.setTabIndicator(new BTClubTabIndicator(2));
        tabView.setSelectedIndex(getIntent().getIntExtra(TAB_INDEX, TAB_CLUBS));
        tabView.init();
        root.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** the clubs stored that the user is a member of (the others were only seen around) */
    static List<DBClubInfo> myClubs() {
        List<DBClubInfo> mine = new ArrayList<DBClubInfo>();
        for (DBClubInfo club : DatabaseManager.getInstance().getClubInfoDao().getALLClubs()) {
            if (new BTClubInfo(club.getClubId()).isMemberMe()) {
                mine.add(club);
            }
        }
        return mine;
    }

    static List<String> clubNames() {
        List<String> names = new ArrayList<String>();
        for (DBClubInfo club : myClubs()) {
            // a club whose details are still on the way has no name yet
            names.add(club.getName() == null ? "" : club.getName());
        }
        return names;
    }

    static List<String> activityLines() {
        List<String> lines = new ArrayList<String>();
        for (DBSystemEvent event : DatabaseManager.getInstance().getClubSysEventDao().getAllClubActivities()) {
            lines.add(BTClubEvent.newEvent(event).getBriefMessage());
        }
        return lines;
    }

    final class ClubHomeTabs extends TabAdapter {
        @Override
        public int getTabCount() {
            return 2;
        }

        @Override
        public View getDividerView(Context context) {
            return null;
        }

        @Override
        public GBaseTabHeaderView getHeaderItem(Context context, int index) {
            BTClubTabHeader header = new BTClubTabHeader(context);
            header.setTitle(ResourceUtil.getString(index == TAB_CLUBS ? com.zalsabex.club.R.string.label_clubs : com.zalsabex.R.string.label_notifications));
            return header;
        }

        @Override
        public GBaseTabContentView getContentItem(Context context, int index) {
            GBaseTabContentView content = new GBaseTabContentView(context);
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
                    index == TAB_CLUBS ? clubNames() : activityLines()));
            if (index == TAB_CLUBS) {
                // a club of the list opens its profile
                final List<DBClubInfo> clubs = myClubs();
                list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        BTClubProfileActivity.showProfile(BTClubHomeActivity.this, clubs.get(position).getClubId());
                    }
                });
            }
            content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return content;
        }
    }
}
