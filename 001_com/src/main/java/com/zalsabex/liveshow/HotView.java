/*
 * The Hot tab: a pull-to-refresh list that starts with a ranking banner, then the ranked channels
 * and, when enough DJs came in, one DJ entry. When the ranking is empty it shows an empty view and
 * a row of recommended DJ cards instead. Loads go through FollowCallback.loadHot and results
 * arrive through update or showError. The banner holder built here receives banner data through
 * updateBanner and DJ ranking data through setRankList.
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

import com.ixtefen.android.talktalk.plugin.network.BannerResponse;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;
import com.ixtefen.android.talktalk.plugin.network.SingerFollowInfo;

import java.util.ArrayList;
import java.util.List;

public class HotView extends CoordinatorLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * A raw List because it mixes item kinds: a BannerResponse, ChannelInfo entries, and a whole
     * ArrayList of DJs as a single item.
     */
    List rankList = new ArrayList();
    private HotAdapter adapter;
    RankBannerHolder bannerView;
    private View emptyView;
    int screenWidth;
    int cardWidth;
    private int bannerHeight;
    FollowCallback callback;
    private View recommendationSection;
    private LinearLayout djsContainer;
    View.OnClickListener clickListener1 = new HotRetryListener(this);
    View.OnClickListener clickListener2 = new HotItemClickListener(this);

    protected HotView(Context context, FollowCallback callback) {
        super(context);
        LayoutInflater.from(context).inflate(LiveShowLayoutIds.tab_view_hot_follow, this);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.bt_swipe_refresh);
        this.emptyView = findViewById(ViewIds.bt_empty_view);
        recommendationSection = findViewById(ViewIds.bt_recommendation_section);
        djsContainer = (LinearLayout) findViewById(ViewIds.bt_talktalk_follows);
        this.emptyView.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(true);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        cardWidth = screenWidth / 4 * 3;
        // Both sizes derive from the system screen width: a screen 1080 pixels wide gives cards of
        // 1080 / 4 * 3 = 810 and a banner 270 high.
        bannerHeight = screenWidth / 4;
        adapter = new HotAdapter(this, (byte) 0);
        recyclerView = (RecyclerView) findViewById(ViewIds.bt_live_show_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();

        this.callback = callback;

        // Inflated with no parent and left unattached; the banner holder wraps this detached
        // layout.
        View layout = LayoutInflater.from(getContext()).inflate(LiveShowLayoutIds.live_channel_banner_layout, null, false);
        bannerView = new RankBannerHolder(layout, screenWidth, bannerHeight);
        View navigation = findViewById(ViewIds.bt_recommendation_navigation);
        // The recommendation navigation button uses the same listener instance as clickListener1.
        navigation.setOnClickListener(clickListener1);
    }

    @Override
    public void onRefresh() {
        callback.loadHot();
    }

    protected final void refresh() {
        // setRefreshing(true) does not trigger onRefresh, so the load is started here; a refresh
        // that is already showing is not started twice.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            callback.loadHot();
        }
    }

    public final void update(@NonNull List<ChannelInfo> rankList, @NonNull ArrayList<SingerFollowInfo> djs) {
        refreshLayout.setRefreshing(false);
        // An empty ranking clears the list, shows the empty view and fills the recommendation row
        // with one equal-width card per DJ, or hides the row when there are no DJs.
        if (rankList.isEmpty()) {
            this.rankList.clear();
            emptyView.setVisibility(View.VISIBLE);
            if (!djs.isEmpty()) {
                recommendationSection.setVisibility(View.VISIBLE);
                djsContainer.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                layoutParams.weight = 1;
                for (SingerFollowInfo singer : djs) {
                    DJFollowView recommendView = new DJFollowView(getContext(), singer, callback);
                    djsContainer.addView(recommendView, layoutParams);
                }
            } else {
                recommendationSection.setVisibility(View.GONE);
            }
        } else {
            recommendationSection.setVisibility(View.GONE);
            this.rankList.clear();
            // A fresh BannerResponse always holds the first slot, ahead of the channels.
            this.rankList.add(new BannerResponse());
            this.rankList.addAll(rankList);
            // The DJ list goes in as one trailing item only when there are three or more DJs: 5
            // channels with 4 DJs make 7 items, and 5 channels with 2 DJs make 6.
            if (djs.size() >= 3) {
                this.rankList.add(djs);
            }
            emptyView.setVisibility(View.GONE);
        }
        // Called in both branches, so the adapter always sees the rebuilt rankList.
        adapter.notifyDataSetChanged();
    }

    /**
     * The ranking could not be loaded: stops the spinner and, with nothing listed, shows the
     * empty view.
     */
    public final void showError() {
        refreshLayout.setRefreshing(false);
        if (rankList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void updateBanner(BannerResponse resp) {
        bannerView.bindBanner(resp);
    }

    public void setRankList(ArrayList<RankDjs> djs) {
        bannerView.bindDjs(djs);
    }

    public final void startBannerRotation() {
        bannerView.hide();
    }

    public final void stopBannerRotation() {
        bannerView.reset();
    }
}
