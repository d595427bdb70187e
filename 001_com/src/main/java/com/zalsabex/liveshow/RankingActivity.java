/*
 * Shows rankings in tabs: a RankingPagerAdapter backs the ViewPager, and the TabLayout mirrors it.
 * onCreate shows a loading indicator and loads the ranking list in the background. It then passes
 * the result, with the list and index extras from the launching intent, to a callback on the UI
 * thread.
 */
package com.zalsabex.liveshow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;

import java.util.ArrayList;
import java.util.HashSet;

public class RankingActivity extends BBBaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    RankingPagerAdapter adapter;
    private BBActionBar actionBar;

    /**
     * Starts empty and is neither read nor filled in this class.
     */
    HashSet<Integer> loadedIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        actionBar = (BBActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.bt_rank));
        actionBar.setHomeAction(new RankingCloseClickListener(this));

        adapter = new RankingPagerAdapter(this);

        tabLayout = (TabLayout) findViewById(R.id.bt_talktalk_ranking_tabs);
        viewPager = (ViewPager) findViewById(R.id.bt_talktalk_ranking_pager);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // index defaults to 0. list is null when the intent has no list extra. Both go to the
        // callback unchanged.
        final int index = getIntent().getIntExtra("index", 0);
        ArrayList list = getIntent().getParcelableArrayListExtra("list");

        _displayOp("", false);
        bolts.Task.callInBackground(new RankingListLoader(this))
                .continueWith(new RankingLoadCallback(this, list, index), bolts.Task.UI_THREAD_EXECUTOR);
    }
}
