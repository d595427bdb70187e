/*
 * Supplies a ViewPager with one RankingView per ranking list. Each page is created when the pager
 * asks for it and removed when the pager discards it. All pages share one FollowClickHandler, so
 * follow state lives in the activity's loadedIds and not in any single page.
 */
package com.zalsabex.liveshow;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

import java.util.ArrayList;

final class RankingPagerAdapter extends PagerAdapter {
    final RankingActivity activity;
    private ArrayList<RankDjs> djs;
    private FollowListener followListener = new FollowClickHandler(this);

    RankingPagerAdapter(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Until setData is called there are no pages.
        return djs != null ? djs.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // setData must have run first; each tab takes its list's title.
        return djs.get(position).title;
    }

    public void setData(ArrayList<RankDjs> djs) {
        this.djs = djs;
        // Notifies the pager so it rebuilds its pages for the new lists.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RankingView rankingView = new RankingView(activity, djs.get(position));
        rankingView.setOnFollowButtonClicked(followListener);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rankingView.setLayoutParams(params);
        container.addView(rankingView);
        return rankingView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
