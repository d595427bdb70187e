package com.ixtefen.android.uikit.tab;

/**
 * Told by GTabView when another tab becomes selected and when the pages' scroll state changes
 * (ViewPager's SCROLL_STATE_ values).
 */
public interface OnTabChangeListener {

    void onTabChanged(int previousTabIndex, int currentTabIndex);

    void onPageScrollStateChanged(int state);
}
