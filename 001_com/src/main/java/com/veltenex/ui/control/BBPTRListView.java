package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltenex.log.TimeUtils;

/**
 * A list that refreshes when pulled down from its top: a header with a spinner and the time of
 * the last update sits above the ListView while a refresh runs. The refresh runnable does the
 * work; the owner ends the refresh with onRefreshComplete (or stopRefresh, which keeps the last
 * update time). In place of the list an empty view can be shown.
 */
public class BBPTRListView extends FrameLayout {

    /** How far (in pixels, times the touch slop) the list must be pulled to start a refresh. */
    private static final int PULL_SLOPS = 6;

    private final ListView listView;
    private final LinearLayout header;
    private final TextView lastUpdateText;
    private View emptyView;

    private Runnable refreshRunnable;
    private boolean canRefresh = true;
    private boolean showLastUpdate;
    private boolean refreshing;
    private int lastUpdateTime;

    private final int touchSlop;
    private float downY = -1;

    public BBPTRListView(Context context) {
        this(context, null);
    }

    public BBPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        header.addView(new ProgressBar(context));
        lastUpdateText = new TextView(context);
        header.addView(lastUpdateText);
        header.setVisibility(View.GONE);
        column.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        column.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void smoothScrollBy(int distance, int duration) {
        listView.smoothScrollBy(distance, duration);
    }

    /** Whether pulling the list starts a refresh. */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setShowLastUpdate(boolean showLastUpdate) {
        this.showLastUpdate = showLastUpdate;
        updateLastUpdateText();
    }

    /** The time of the last update, in unix seconds, shown in the header. */
    public void setLastUpdateTime(int unixSeconds) {
        lastUpdateTime = unixSeconds;
        updateLastUpdateText();
    }

    /** What a refresh runs, on the main thread. */
    public void setRefreshRunnable(Runnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as a pull does: the header shows and the refresh runnable runs. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        showRefreshing();
        if (refreshRunnable != null) {
            refreshRunnable.run();
        }
    }

    public void setRefreshing() {
        startRefresh();
    }

    /** Reloads the list: a refresh from the top. */
    public void reload() {
        listView.setSelection(0);
        startRefresh();
    }

    /** Shows the refreshing header without running the refresh. */
    public void showRefreshing() {
        refreshing = true;
        updateLastUpdateText();
        header.setVisibility(View.VISIBLE);
    }

    /** Ends the refresh; the last update time becomes now. */
    public void onRefreshComplete() {
        lastUpdateTime = TimeUtils.currentUnixSeconds();
        stopRefresh();
    }

    public void refreshComplete() {
        onRefreshComplete();
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    /** Ends the refresh and keeps the last update time. */
    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(View.GONE);
        updateLastUpdateText();
    }

    /**
     * With show true the view takes the list's place (over it); with show false, or a null view,
     * the list is shown again.
     */
    public void setEmptyView(View view, boolean show) {
        if (emptyView != null && emptyView != view) {
            removeView(emptyView);
        }
        emptyView = view;
        if (view == null) {
            listView.setVisibility(View.VISIBLE);
            return;
        }
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        listView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateLastUpdateText() {
        if (showLastUpdate && lastUpdateTime > 0) {
            lastUpdateText.setText(TimeUtils.formatTimeAgo(lastUpdateTime));
        } else {
            lastUpdateText.setText("");
        }
    }

    private boolean isListAtTop() {
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    /** A downward pull that starts at the top of the list and goes far enough starts a refresh. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = (canRefresh && !refreshing && isListAtTop()) ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && ev.getY() - downY > touchSlop * PULL_SLOPS) {
                    downY = -1;
                    startRefresh();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
