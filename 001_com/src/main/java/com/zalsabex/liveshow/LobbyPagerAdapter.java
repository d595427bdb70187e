/*
 * Pager adapter with exactly two pages: hot at position 0 and following at any other position. It
 * also listens for page changes. Creating a page builds a new view and stores it in the activity's
 * hotView or followingView field, where the load callbacks read it. It then adds the view to the
 * container and refreshes it straight away. Selecting a page later refreshes that page's view
 * again, if the view exists.
 */
package com.zalsabex.liveshow;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;

final class LobbyPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    final LobbyActivity activity;

    private LobbyPagerAdapter(LobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    LobbyPagerAdapter(LobbyActivity activity, byte marker) {
        this(activity);
    }

    public final int getCount() {
        return 2;
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity check is enough
     * here.
     */
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        CoordinatorLayout layout;
        // Each call replaces the activity's field with a new view. Callbacks that arrive later
        // therefore update the most recently created page.
        if (position == 0) {
            activity.hotView = new HotView(activity, activity);
            container.addView(activity.hotView);
            activity.hotView.refresh();
            layout = activity.hotView;
        } else {
            activity.followingView = new FollowingView(activity, activity);
            container.addView(activity.followingView);
            activity.followingView.refresh();
            layout = activity.followingView;
        }
        return layout;
    }

    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    public final CharSequence getPageTitle(int position) {
        String str;
        if (position == 0) {
            str = activity.getString(R.string.bt_hot);
        } else {
            str = activity.getString(R.string.bt_following);
        }
        return str;
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* empty method */
    }

    /**
     * getCount is 2, so only positions 0 and 1 occur. A position whose view has not been created
     * is skipped.
     */
    public final void onPageSelected(int position) {
        if (position == 0 && activity.hotView != null) {
            activity.hotView.refresh();
        } else if (position == 1 && activity.followingView != null) {
            activity.followingView.refresh();
        }
    }

    public final void onPageScrollStateChanged(int state) {
        /* empty method */
    }
}
