package com.zalsabex.club.ui.lookaround;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

/**
 * An expandable club list that asks its listener for the next page once the user scrolls to
 * within INVISIBLE_CHILD_VIEW_THRESHOLD rows of its end, showing a loading row at the bottom
 * until hideLoading is called.
 */
public class BTClubLoadMoreExpandableList extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Rows left below the visible ones when the next page is asked for. The nearby tab builds rows
     * ahead only for a place whose rows (plus one when expanded, at most 2) stay within it, so an
     * expanded place, whose count is then at least 2, is never built ahead past its loaded clubs.
     */
    public static final int INVISIBLE_CHILD_VIEW_THRESHOLD = 2;

    public interface OnLoadMoreListener {
        /**
         * @param page the number of rows added since the previous request, so fewer than a full
         *             batch means the last page has come
         */
        void onLoadMore(int page);
    }

    private OnLoadMoreListener mListener;
    private final View mLoadingView;
    private boolean mLoading;
    private int mChildCountAtLastLoad;

    public BTClubLoadMoreExpandableList(Context context) {
        this(context, null);
    }

    public BTClubLoadMoreExpandableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void expandAll() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    /** Removes the loading row; the next scroll to the end asks for another page. */
    public void hideLoading() {
        if (mLoading) {
            removeFooterView(mLoadingView);
            mLoading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListener == null || mLoading || totalItemCount == 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount + INVISIBLE_CHILD_VIEW_THRESHOLD < totalItemCount) {
            return;
        }
        int childCount = getTotalChildCount();
        if (childCount == mChildCountAtLastLoad) {
            return;
        }
        int added = childCount - mChildCountAtLastLoad;
        mChildCountAtLastLoad = childCount;
        mLoading = true;
        addFooterView(mLoadingView, null, false);
        mListener.onLoadMore(added);
    }

    private int getTotalChildCount() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        int count = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                count += adapter.getChildrenCount(i);
            }
        }
        return count;
    }
}
