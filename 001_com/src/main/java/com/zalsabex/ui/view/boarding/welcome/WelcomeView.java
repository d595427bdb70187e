/*
 * Welcome carousel with a ViewPager and a circle page indicator stacked in a rounded container,
 * inset by margins on a dark background. pageViews maps pager position to page view. onShowView
 * refreshes the adapter and calls onPageShow on the page at currentPage. onDestroy releases each
 * page's content view, drops its references and stops pageTimer. After onDestroy, pagerAdapter and
 * pageViews are null, so onShowView must not be called again.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBCirclePageIndicator;
import com.veltenex.loop.RepeatingTimer;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

import java.util.HashMap;

public class WelcomeView extends BBBaseActivityView
{
    ViewPager viewPager;

    WelcomePagerAdapter pagerAdapter;
    BBCirclePageIndicator indicator;
    int currentPage = 0;
    int startPage = 0;

    RepeatingTimer pageTimer = new WelcomePageTimer(this);
    HashMap<Integer, View> pageViews = new HashMap();

    public WelcomeView(Context context) 
    {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected final int _getContentViewId(){return 0;}

    @Override
    protected final View _createContentView(Context context) 
    {
        LinearLayout pView = new LinearLayout(context);
        pView.setGravity(Gravity.CENTER_HORIZONTAL);
        pView.setBackgroundColor(ResUtil.getColor(R.color.zalsabex_welcome_dark_bg));
        
        LinearLayout viewPagerContainer = new LinearLayout(context);
        viewPagerContainer.setOrientation(LinearLayout.VERTICAL);
        viewPagerContainer.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.zalsabex_welcome_rounded_bg));
        
        viewPager = new ViewPager(context);
        pagerAdapter = new WelcomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Height 0 with weight 7, against the indicator's weight 1, splits the container 7:1: 800
        // px gives the pager 700 and the indicator 100.
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1, 0);
        pagerParams.weight = 7;
        viewPagerContainer.addView(viewPager, pagerParams);

        indicator = new BBCirclePageIndicator(context, null, R.style.circle_pager_indicator);
        // The indicator starts on page 0, matching the initial currentPage.
        indicator.setViewPager(viewPager, 0);
        indicator.setFillColor(ResUtil.getColor(R.color.zalsabex_welcome_pager_color));
        indicator.setPageColor(ResUtil.getColor(R.color.zalsabex_common_transparent));
        int padding = DisplayUtil.paddingUnit;
        indicator.setPadding(padding, padding, padding, DisplayUtil.bottomPaddingUnit);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(-2, 0);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicatorParams.weight = 1;
        indicator.setId(R.id.pagerID);
        
        viewPagerContainer.addView(indicator, indicatorParams);
        // The page-change listener is registered on the indicator, not on the pager.
        indicator.setOnPageChangeListener(new WelcomePageChangeListener(this));

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each side gets two margin units, so the rounded container sits inside the dark
        // background.
        containerParams.bottomMargin = DisplayUtil.marginUnit * 2;
        containerParams.leftMargin = DisplayUtil.marginUnit * 2;
        containerParams.rightMargin = DisplayUtil.marginUnit * 2;
        containerParams.topMargin = DisplayUtil.marginUnit * 2;
        pView.addView(viewPagerContainer, containerParams);
        return pView;
    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        viewPager = null;
        pagerAdapter = null;
        indicator = null;
        // Only pages that are BBBaseWelcomePageView release their content view; other views are
        // skipped.
        for(Integer pos : pageViews.keySet())
        {
            if(pageViews.get(pos) instanceof BBBaseWelcomePageView)
                ((BBBaseWelcomePageView)pageViews.get(pos)).releaseContentView();
        }
        pageViews = null;
        pageTimer.stop();
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        pagerAdapter.notifyDataSetChanged();
        // A page that has already attached to a window also got onPageShow from
        // onAttachedToWindow, so it can receive the call twice.
        if(pageViews.get(currentPage) != null && pageViews.get(currentPage) instanceof BBBaseWelcomePageView)
            ((BBBaseWelcomePageView)pageViews.get(currentPage)).onPageShow();
    }
}
