package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * Tabs: a row of headers (with the adapter's dividers between them and the indicator laid over
 * them) above a pager of pages. Tapping a header or swiping selects a tab; the headers, pages and
 * the OnTabChangeListener are told. The tabs are (re)built from the adapter by init, reload,
 * reloadTabs or refresh.
 */
public class GTabView extends LinearLayout {

    private final LinearLayout headerRow;
    private final FrameLayout indicatorFrame;
    private final ViewPager pager;

    private TabAdapter adapter;
    private GBaseTabIndicator indicator;
    private View indicatorView;
    private OnTabChangeListener tabChangeListener;

    private GBaseTabHeaderView[] headers = new GBaseTabHeaderView[0];
    private GBaseTabContentView[] contents = new GBaseTabContentView[0];
    private int selectedIndex;
    private boolean shown = true;

    public GTabView(Context context) {
        this(context, null);
    }

    public GTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        FrameLayout headerFrame = new FrameLayout(context);
        headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        headerFrame.addView(headerRow, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorFrame = new FrameLayout(context);
        headerFrame.addView(indicatorFrame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(headerFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new ContentPagerAdapter());
        pager.addOnPageChangeListener(new PageListener());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAdapter(TabAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTabIndicator(GBaseTabIndicator indicator) {
        this.indicator = indicator;
        attachIndicator();
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the tab; before the tabs are built it picks the tab they start on. */
    public void setSelectedIndex(int index) {
        if (index < 0 || (contents.length > 0 && index >= contents.length)) {
            return;
        }
        if (contents.length == 0) {
            selectedIndex = index;
            return;
        }
        pager.setCurrentItem(index, false);
        select(index);
    }

    /** Builds the tabs from the adapter. */
    public void init() {
        build();
    }

    /** Rebuilds the tabs from the adapter. */
    public void reload() {
        build();
    }

    /** Rebuilds the tabs from the adapter. */
    public void reloadTabs() {
        build();
    }

    /** Rebuilds the tabs from the adapter. */
    public void refresh() {
        build();
    }

    /** The view is shown: the selected page is told it is shown. */
    public void show() {
        shown = true;
        if (selectedIndex < contents.length) {
            contents[selectedIndex].onTabShow();
        }
    }

    /** The view is hidden: the selected page is told it is hidden. */
    public void hide() {
        shown = false;
        if (selectedIndex < contents.length) {
            contents[selectedIndex].onTabHide();
        }
    }

    /** Hides the selected page and drops all tabs. */
    public void destroy() {
        hide();
        headerRow.removeAllViews();
        headers = new GBaseTabHeaderView[0];
        contents = new GBaseTabContentView[0];
        pager.getAdapter().notifyDataSetChanged();
    }

    private void build() {
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getTabCount();
        if (shown && selectedIndex < contents.length) {
            contents[selectedIndex].onTabHide();
        }
        headerRow.removeAllViews();
        headers = new GBaseTabHeaderView[count];
        contents = new GBaseTabContentView[count];
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                View divider = adapter.getDividerView(context);
                if (divider != null) {
                    headerRow.addView(divider);
                }
            }
            GBaseTabHeaderView header = adapter.getHeaderItem(context, i);
            headers[i] = header;
            headerRow.addView(header, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            header.setOnClickListener(new HeaderClickListener(i));
            contents[i] = adapter.getContentItem(context, i);
        }
        // Every page stays attached, so callers can find any tab's page by its id.
        pager.setOffscreenPageLimit(Math.max(1, count - 1));
        pager.getAdapter().notifyDataSetChanged();
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                headers[i].onHeaderSelected();
            } else {
                headers[i].onHeaderDeselected();
            }
        }
        pager.setCurrentItem(selectedIndex, false);
        if (shown && count > 0) {
            contents[selectedIndex].onTabShow();
        }
        attachIndicator();
    }

    private void attachIndicator() {
        if (indicator == null) {
            return;
        }
        // The indicator sizes itself from the frame's width, so it is attached after layout.
        indicatorFrame.post(new Runnable() {
            @Override
            public void run() {
                if (indicatorView != null) {
                    indicatorFrame.removeView(indicatorView);
                }
                indicatorView = indicator.attachView(indicatorFrame);
                if (indicatorView != null) {
                    indicator.onScroll(selectedIndex, indicatorView, indicatorFrame, 0);
                }
            }
        });
    }

    private void select(int index) {
        int previous = selectedIndex;
        if (previous == index) {
            return;
        }
        selectedIndex = index;
        if (previous < headers.length) {
            headers[previous].onHeaderDeselected();
        }
        headers[index].onHeaderSelected();
        if (shown) {
            if (previous < contents.length) {
                contents[previous].onTabHide();
            }
            contents[index].onTabShow();
        }
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(previous, index);
        }
    }

    private final class HeaderClickListener implements OnClickListener {
        private final int index;

        HeaderClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            pager.setCurrentItem(index, true);
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (indicator != null && indicatorView != null) {
                indicator.onScroll(position, indicatorView, indicatorFrame, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (tabChangeListener != null) {
                tabChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private final class ContentPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contents.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = contents[position];
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilt tabs are new views, so every page is placed anew.
            return POSITION_NONE;
        }
    }
}
