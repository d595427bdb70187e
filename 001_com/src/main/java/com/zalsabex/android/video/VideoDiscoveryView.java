/*
 * Discovery screen: a vertical layout with a tab bar above a ViewPager whose pages are the
 * following, explore and communities views. All three pages are created once in the constructor
 * and served to the pager through the adapter. The constructor also observes the community list,
 * its loading state and the discovery request counts through the given lifecycle owner. It starts
 * a community refresh, registers result callbacks with the hosting activity and opens on page 1.
 * Tab reselection is forwarded to the page currently shown. Views in the inflated layout are found
 * through a lazily filled cache keyed by id.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.ui.base.ResultCallback;
import com.ixtefen.android.widget.BTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class VideoDiscoveryView extends LinearLayout implements TabLayout.OnTabSelectedListener {
    private final VideoFollowingView followingView;
    private final VideoExploreView exploreView;
    private final VideoCommunitiesView communitiesView;
    /**
     * Page count follows the community list, and setupTabs reads that count.
     */
    private VideoDiscoveryView$DiscoveryPagerAdapter pagerAdapter;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Map from view id to found view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static entry that lets other classes rebuild the tab titles.
     */
    public static final void refreshTabs(VideoDiscoveryView v) {

        v.setupTabs();

    }

    @Override
    public final void onTabSelected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(@Nullable TabLayout.Tab tab) {
        // The pager's current item decides which page handles the reselect. An index matching none
        // of the three tab constants is ignored.
        final int index = ((ViewPager)this.findCachedView(ResourceIds.videoViewPager)).getCurrentItem();
        if (index == VideoDiscoveryRegistry.getTabLatest()) {
            this.followingView.onTabReselected(tab);
        } else if (index == VideoDiscoveryRegistry.getTabCommunity()) {
            this.exploreView.onTabReselected(tab);
        } else if (index == VideoDiscoveryRegistry.getTabVideo()) {
            this.communitiesView.onTabReselected(tab);
        }

    }

    @NotNull
    public final VideoFollowingView getVideoFollowingView() {
        return this.followingView;
    }

    @NotNull
    public final VideoExploreView getVideoExploreView() {
        return this.exploreView;
    }

    @NotNull
    public final VideoCommunitiesView getVideoCommunitiesView() {
        return this.communitiesView;
    }

    private final void setupTabs() {
        // Titles are built only up to the adapter's current count. Any index other than the latest
        // and community tabs gets the event title.
        int count = this.pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // A fresh title view is inflated for each tab, with no parent, because the tab takes
            // it as its custom view.
            final View titleView = View.inflate(this.getContext(), R.layout.bt_video_discovery_tab_title, (ViewGroup)null);
            final BTextView tabTitle = titleView.<BTextView>findViewById(ResourceIds.tabTitle);
            final Resources res = this.getResources();
            String title;
            if (i == VideoDiscoveryRegistry.getTabLatest()) {
                title = res.getString(R.string.following);
            } else if (i == VideoDiscoveryRegistry.getTabCommunity()) {
                title = res.getString(R.string.explore);
            } else {
                title = res.getString(R.string.event);
            }

            tabTitle.setText((CharSequence)title);
            TabLayout.Tab tab = ((TabLayout)this.findCachedView(ResourceIds.videoTab)).getTabAt(i);
            // getTabAt returns null for an index beyond the tab layout's tabs, and such an index
            // is skipped.
            if (tab != null) {
                tab.setCustomView(titleView);
            }
        }

    }

    public VideoDiscoveryView(@NotNull Context context, @NotNull LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
        // The adapter only keeps a reference to this view and reads the page fields when the pager
        // asks, so it may be created before the pages exist.
        this.pagerAdapter = new VideoDiscoveryView$DiscoveryPagerAdapter(this);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        // -1 is MATCH_PARENT, so each page fills the pager.
        params.width = -1;
        params.height = -1;
        this.followingView = new VideoFollowingView(context, this.lifecycleOwner);
        this.exploreView = new VideoExploreView(context, this.lifecycleOwner);
        this.communitiesView = new VideoCommunitiesView(context, this.lifecycleOwner);
        this.followingView.setLayoutParams((ViewGroup.LayoutParams)params);
        this.exploreView.setLayoutParams((ViewGroup.LayoutParams)params);
        this.communitiesView.setLayoutParams((ViewGroup.LayoutParams)params);
        this.setLayoutParams((ViewGroup.LayoutParams)(new android.widget.LinearLayout.LayoutParams(-1, -1)));
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.CYAN);
        // Inflating into this view must come before any findCachedView call, since the cache
        // stores whatever findViewById returns at that moment.
        LayoutInflater.from(context).inflate(R.layout.bt_video_discovery_view, (ViewGroup)this);
        ((ViewPager)this.findCachedView(ResourceIds.videoViewPager)).setAdapter((PagerAdapter)this.pagerAdapter);
        ((ViewPager)this.findCachedView(ResourceIds.videoViewPager)).setOffscreenPageLimit(2);
        ((TabLayout)this.findCachedView(ResourceIds.videoTab)).setupWithViewPager((ViewPager)this.findCachedView(ResourceIds.videoViewPager));
        // Titles are applied after setupWithViewPager has created the tabs from the adapter.
        this.setupTabs();
        // All three observers are tied to the lifecycle owner, so they stop when it is destroyed.
        // The community refresh is started only after they are registered.
        VideoModels.getCommunityListModel().getCommunities().observe(this.lifecycleOwner, (Observer)(new VideoDiscoveryListObserver<Object>(this)));
        VideoModels.getCommunityListModel().getLoadingState().observe(this.lifecycleOwner, (Observer)(new VideoDiscoveryRedDotObserver(this)));
        VideoModels.getCommunityListModel().refresh();
        ((ImageView)this.findCachedView(ResourceIds.newShortVideo)).setOnClickListener((View.OnClickListener)(new RecordClickListener(context)));
        ((TabLayout)this.findCachedView(ResourceIds.videoTab)).addOnTabSelectedListener((TabLayout.OnTabSelectedListener)this);
        // The context must be a BTHomeMenuActivity; any other context makes this cast throw a
        // ClassCastException.
        final BTHomeMenuActivity activity = (BTHomeMenuActivity)context;
        // Activity results for request codes 10000 and 10001 are routed to the edit and follow
        // callbacks respectively.
        activity.registerActivityForResultCallback(10000, (ResultCallback)(new VideoEditResultCallback(activity)));
        activity.registerActivityForResultCallback(10001, (ResultCallback)(new FollowVideoResultCallback(this)));
        VideoDiscoveryRegistry.getDiscoveryModel().getRequests().observe(this.lifecycleOwner, (Observer)(new DiscoveryStatsObserver(this)));
        ((LinearLayout)this.findCachedView(ResourceIds.exploreActivityLayout)).setOnClickListener((View.OnClickListener)(new DiscoveryLikeClickListener(this)));
        ((LinearLayout)this.findCachedView(ResourceIds.exploreActivityEmptyLayout)).setOnClickListener((View.OnClickListener)(new DiscoveryRetryClickListener(this)));
        ((ViewPager)this.findCachedView(ResourceIds.videoViewPager)).setCurrentItem(1, false);
    }

    /**
     * Static access to the private adapter for other classes.
     */
    public static final VideoDiscoveryView$DiscoveryPagerAdapter getPagerAdapter(VideoDiscoveryView v) {
        return v.pagerAdapter;
    }


    public final View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result from findViewById is stored as well. Because get then returns null, the
        // lookup is simply retried on the next call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
