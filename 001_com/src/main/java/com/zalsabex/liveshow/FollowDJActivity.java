/*
 * Lists DJs for the user to follow, with pull-to-refresh and a follow-all button. The list is
 * reloaded on each resume and on each swipe. A loading flag keeps one load running at a time; the
 * work runs on a background thread and its result is handled on the UI thread. Resume and pause
 * also report the live-show foreground state.
 */
package com.zalsabex.liveshow;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.zalsabex.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.manager.AppStateManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.BBActionBar;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

import java.util.ArrayList;

public class FollowDJActivity extends BBBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BBActionBar actionBar;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView followingList;
    DjListAdapter adapter;
    View.OnClickListener followAllClickListener = new FollowSingerClickListener(this);
    Button followAllButton;
    boolean loading = false;
    ArrayList<SingerFollowInfo> djList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing inside onCreate makes the system go straight to onDestroy, so onResume never
        // runs against the views that were left unset.
        if (!AppStateManager.getInstance().isActive()) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_follow_dj);
        actionBar = (BBActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getString(R.string.bt_talktalk_discovery_dj));
        actionBar.setHomeAction(new FinishClickListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.bt_following_list_srl);
        refreshLayout.setOnRefreshListener(this);
        followingList = (RecyclerView) findViewById(R.id.bt_following_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        followingList.setLayoutManager(layoutManager);
        // Keeps up to 10 off-screen rows ready before they go to the recycled pool.
        followingList.setItemViewCacheSize(10);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DjListAdapter(this, (byte) 0);
        followingList.setAdapter(adapter);
        followAllButton = (Button) findViewById(R.id.bt_talktalk_dj_follow_all);
        followAllButton.setOnClickListener(new FollowAllClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFollowingList();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    public void onRefresh() {
        loadFollowingList();
    }

    private void loadFollowingList() {
        // While a load is marked as running, resumes and swipes return here, so only one
        // background load runs at a time.
        if (loading) {
            return;
        }
        loading = true;
        refreshLayout.setRefreshing(true);
        // One Capture is given to both the background callable and the UI-thread continuation, so
        // the two steps share a holder for a value.
        bolts.Capture taskCompletionSource = new bolts.Capture<>(null);
        bolts.Task.callInBackground(new FollowDJLoadCallable(this, taskCompletionSource))
                .continueWith(new FollowDJLoadCallback(this, taskCompletionSource), bolts.Task.UI_THREAD_EXECUTOR);
    }
}
