package com.veltenex.ui.control;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that is refreshed by pulling it down: the refresh runnable runs, and the list shows the
 * spinner until one of the complete calls. An empty view can stand in for the list, and the
 * time of the last update can be shown above it while refreshing.
 */
public class BBPTRListView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final ListView listView;
    private final FrameLayout content;
    private final TextView lastUpdateView;
    private View emptyView;
    private Runnable refreshRunnable;
    private boolean showLastUpdate;
    /** Unix seconds of the last update, 0 while there was none. */
    private int lastUpdateTime;

    public BBPTRListView(Context context) {
        this(context, null);
    }

    public BBPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        listView = new ListView(context);
        content.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lastUpdateView = new TextView(context);
        lastUpdateView.setGravity(Gravity.CENTER);
        lastUpdateView.setVisibility(GONE);
        content.addView(lastUpdateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
    }

    @Override
    public boolean canChildScrollUp() {
        return ViewCompat.canScrollVertically(listView, -1);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void addFooterView(View footer) {
        listView.addFooterView(footer);
    }

    public void setHeaderDividersEnabled(boolean enabled) {
        listView.setHeaderDividersEnabled(enabled);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }

    /** What a pull (or startRefresh) runs. */
    public void setRefreshRunnable(Runnable runnable) {
        this.refreshRunnable = runnable;
    }

    /** Whether pulling the list refreshes it. */
    public void setCanRefresh(boolean canRefresh) {
        setEnabled(canRefresh);
    }

    public void setShowLastUpdate(boolean show) {
        this.showLastUpdate = show;
    }

    public void setLastUpdateTime(int unixSeconds) {
        this.lastUpdateTime = unixSeconds;
    }

    /**
     * With show, view stands in for the list (view null: nothing does); without, the list is
     * shown again.
     */
    public void setEmptyView(View view, boolean show) {
        if (emptyView != null && emptyView != view) {
            content.removeView(emptyView);
        }
        emptyView = view;
        if (view != null && view.getParent() == null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (view != null) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
        listView.setVisibility(show && view != null ? GONE : VISIBLE);
    }

    /** Shows the spinner and runs the refresh, as a pull does. */
    public void startRefresh() {
        setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (showLastUpdate && lastUpdateTime > 0) {
            lastUpdateView.setText(DateUtils.getRelativeTimeSpanString(lastUpdateTime * 1000L));
            lastUpdateView.setVisibility(VISIBLE);
        }
        if (refreshRunnable != null) {
            refreshRunnable.run();
        }
    }

    /** The refresh is over: the spinner goes, and now is the time of the last update. */
    public void stopRefresh() {
        setRefreshing(false);
        lastUpdateView.setVisibility(GONE);
        lastUpdateTime = (int) (System.currentTimeMillis() / 1000L);
    }

    public void smoothScrollBy(int distance, int duration) {
        listView.smoothScrollBy(distance, duration);
    }

    public void setRefreshing() {
        startRefresh();
    }

    /** Reloads the list: a refresh from the top. */
    public void reload() {
        listView.setSelection(0);
        startRefresh();
    }

    /** Shows the spinner without running the refresh. */
    public void showRefreshing() {
        setRefreshing(true);
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void onRefreshComplete() {
        stopRefresh();
    }

    public void refreshComplete() {
        stopRefresh();
    }
}
