/*
 * A FrameLayout page for one ranking league. The constructor copies league, info and link from the
 * RankDjs it is given, then inflates its layout. It wires pull-to-refresh and a RecyclerView with
 * a RankingAdapter, and then starts loading at once. loadDjs fetches in the background and hands
 * the result to a callback on the UI thread. A follow listener can be supplied afterwards through
 * setOnFollowButtonClicked.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

public class RankingView extends FrameLayout {

    RankingAdapter adapter;
    RecyclerView recyclerView;
    View emptyView;
    SwipeRefreshLayout swipeRefresh;
    FollowListener followListener;

    int rankType;
    String displayName;
    String subtitle;
    boolean isTopRanking = false;

    View.OnClickListener followClickListener = new FollowButtonClickListener(this);
    View.OnClickListener rankClickListener = new RankItemClickListener(this);

    public RankingView(Context context, RankDjs result) {
        super(context);
        this.rankType = result.league;
        this.displayName = result.info;
        this.subtitle = result.link;
        // Fixed at construction: a league value of 1001 gives true, and any other value gives
        // false.
        isTopRanking = 1001 == rankType;

        inflate(getContext(), LayoutIds.layout_ranking_view, this);

        swipeRefresh = (SwipeRefreshLayout) findViewById(ViewIds.bt_swipe_refresh);
        // The refresh listener is given this view, so it can act on the same view's state.
        swipeRefresh.setOnRefreshListener(new RankingRefreshListener(this));

        adapter = new RankingAdapter(this);
        recyclerView = (RecyclerView) findViewById(ViewIds.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(ViewIds.empty_view);

        // Called last, after the adapter, the list and the empty view exist, because the UI
        // callback it schedules may use them.
        loadDjs();
    }

    final public void loadDjs() {
        bolts.Task.callInBackground(new RankDataFetcher(this))
                .continueWith(new RankDataCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Only stores the listener, so passing null clears it. The listener is not called here.
     */
    public void setOnFollowButtonClicked(FollowListener followListener) {
        this.followListener = followListener;
    }
}
