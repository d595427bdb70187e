/*
 * Pager adapter for the discovery screen that never builds pages itself. By position, it adds to
 * the container the three page views owned by VideoDiscoveryView. The community list it stores
 * only decides the page count: three when the list is non-empty, two otherwise. getItemPosition
 * lets the pager drop the communities page when the count falls back to two.
 */
package com.zalsabex.android.video;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.video.player.CommunityItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class VideoDiscoveryView$DiscoveryPagerAdapter extends PagerAdapter {
    @NotNull
    private ArrayList<CommunityItem> items = new ArrayList();

    public VideoDiscoveryView$DiscoveryPagerAdapter(VideoDiscoveryView discovery) {
        this.discoveryView = discovery;
    }
    final VideoDiscoveryView discoveryView;

    /**
     * Takes the caller's list by reference and notifies. The pager then recounts its pages and
     * asks getItemPosition again for each page.
     */
    public final void setItems(@NotNull ArrayList<CommunityItem> data) {

        this.items = data;
        this.notifyDataSetChanged();
    }

    @Override
    public final boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view.equals(object);
    }

    @Override
    public final int getCount() {
        // For example, one community gives 3 pages and an empty list gives 2.
        return this.items.size() > 0?3:2;
    }

    @NotNull
    @Override
    public final Object instantiateItem(@NotNull ViewGroup container, int position) {
        Object page;
        // Any position that is neither the latest tab nor the community tab gets the communities
        // view.
        if(position == VideoDiscoveryRegistry.getTabLatest()) {
            container.addView((View)this.discoveryView.getVideoFollowingView());
            page = this.discoveryView.getVideoFollowingView();
        } else if(position == VideoDiscoveryRegistry.getTabCommunity()) {
            container.addView((View)this.discoveryView.getVideoExploreView());
            page = this.discoveryView.getVideoExploreView();
        } else {
            container.addView((View)this.discoveryView.getVideoCommunitiesView());
            page = this.discoveryView.getVideoCommunitiesView();
        }
        return page;
    }

    @Override
    public final int getItemPosition(@NotNull Object object) {
        int result;
        // POSITION_NONE makes the pager remove the communities page once only two pages remain.
        // Every other page keeps its place.
        if(object instanceof VideoCommunitiesView && this.getCount() == 2) {
            result = PagerAdapter.POSITION_NONE;
        } else {
            result = PagerAdapter.POSITION_UNCHANGED;
        }

        return result;
    }

    @Override
    public final void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // Only detaches the view. The view object stays in VideoDiscoveryView and is added again
        // when the pager next instantiates that position.
        container.removeView((View)object);
    }
}
