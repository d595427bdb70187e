/*
 * The Following tab: a pull-to-refresh list of followed channels and shows, an empty view, and a
 * row of recommended DJ cards shown when nothing is followed. Refreshing asks FollowCallback to
 * load, and the loaded lists come back through update, which copies them into this view's lists
 * and then notifies the adapter. requestSingerUpdate runs a request for one singer in the
 * background and handles its result on the UI thread.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;
import com.ixtefen.android.talktalk.plugin.network.SingerProfile;

import java.util.ArrayList;
import java.util.List;

public class FollowingView extends CoordinatorLayout implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    List<ChannelInfo> personList = new ArrayList<>();
    List<SingerProfile> showList = new ArrayList<>();
    List<SingerFollowInfo> djList = new ArrayList<>();
    FollowingAdapter adapter;
    private View emptyView;
    int screenWidth;
    int cardWidth;
    FollowCallback callback;
    private View recommendationSection;
    private LinearLayout followsContainer;
    /**
     * True only when at least three DJs came in and the empty view is hidden.
     */
    boolean hasMore;
    View.OnClickListener clickListener1 = new FollowingProfileClickListener(this);
    View.OnClickListener clickListener2 = new FollowingOfflineClickListener(this);
    View.OnClickListener navigateClickListener = new RefreshClickListener(this);

    // Sends the singer's id in the background and handles the result on the UI thread.
    void requestSingerUpdate(SingerProfile profile) {
        ArrayList list = new ArrayList<>();
        list.add(profile.uid);
        // The caller's loading indicator goes up before the background work starts.
        callback.showLoading();
        bolts.Task.callInBackground(new FollowLoadCallable(this, list)).continueWith(new UnfollowCallback(this, profile), bolts.Task.UI_THREAD_EXECUTOR);
    }

    public FollowingView(Context context, FollowCallback callback) {
        super(context);
        LayoutInflater.from(context).inflate(LiveShowLayoutIds.tab_view_hot_follow, this);
        this.emptyView = findViewById(ViewIds.bt_empty_view);
        this.emptyView.setVisibility(View.GONE);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.bt_swipe_refresh);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setEnabled(true);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.bt_live_show_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowingAdapter(this, (byte) 0);
        this.recyclerView.setAdapter(adapter);
        // setHasFixedSize lets RecyclerView skip remeasuring itself when the adapter's content
        // changes.
        this.recyclerView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
        // These are the system display metrics, read from Resources.getSystem rather than from
        // this view's context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // The integer division comes first: a screen 1081 pixels wide gives 1081 / 4 = 270, and
        // 270 times 3 = 810.
        cardWidth = screenWidth / 4 * 3;

        this.callback = callback;

        recommendationSection = findViewById(ViewIds.bt_recommendation_section);
        followsContainer = (LinearLayout) findViewById(ViewIds.bt_talktalk_follows);
        findViewById(ViewIds.bt_recommendation_navigation).setOnClickListener(navigateClickListener);
    }

    public final void update(List<ChannelInfo> personList, List<SingerProfile> showList, @NonNull ArrayList<SingerFollowInfo> djList) {
        refreshLayout.setRefreshing(false);
        // A null list leaves the previous content in place; a non-null one replaces it, even when
        // it is empty.
        if (personList != null) {
            this.personList.clear();
            this.personList.addAll(personList);
        }
        if (showList != null) {
            this.showList.clear();
            this.showList.addAll(showList);
        }
        // When there are neither channels nor shows, the empty view appears; the recommendation
        // row is then rebuilt from djList, or hidden when djList is empty.
        if (this.showList.isEmpty() && this.personList.isEmpty()) {
            this.personList.clear();
            emptyView.setVisibility(View.VISIBLE);
            if (djList.isEmpty()) {
                recommendationSection.setVisibility(View.GONE);
            } else {
                recommendationSection.setVisibility(View.VISIBLE);
                followsContainer.removeAllViews();
                // Width 0 with weight 1 and height -1 (MATCH_PARENT) gives every card an equal
                // share of the row; three cards take a third each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                layoutParams.weight = 1;
                for (SingerFollowInfo singer : djList) {
                    DJFollowView recommendView = new DJFollowView(getContext(), singer, callback);
                    followsContainer.addView(recommendView, layoutParams);
                }
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Fewer than three DJs leave this.djList holding its old entries and set hasMore to false;
        // djList must not be null, because its size is read without a check.
        if (djList.size() >= 3) {
            this.djList.clear();
            this.djList.addAll(djList);
            hasMore = !(emptyView.getVisibility() == View.VISIBLE);
        } else {
            hasMore = false;
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the empty view, for when the last followed DJ is removed. */
    final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        callback.loadFollowing();
    }

    protected final void refresh() {
        // setRefreshing(true) does not call onRefresh, so the load is started here as well; a
        // refresh that is already showing is not started twice.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            callback.loadFollowing();
        }
    }
}
