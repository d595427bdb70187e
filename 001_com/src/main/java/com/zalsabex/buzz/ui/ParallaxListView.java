package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The buzz list under a cover header: pulling the list down past the header size asks the refresh
 * listener to reload, and scrolling to the last row asks the load-more listener for the next page.
 */
public class ParallaxListView extends ListView implements AbsListView.OnScrollListener {

    private View mHeader;
    private View mFooter;
    private int mHeaderSize;
    private BuzzRefreshListener mRefreshListener;
    private BuzzLoadMoreListener mLoadMoreListener;
    private float mDownY = -1;
    private boolean mLoadMoreAsked;

    public ParallaxListView(Context context) {
        super(context);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * How far, in pixels, the list must be pulled down to refresh.
     */
    public void setHeaderSize(int size) {
        mHeaderSize = size;
    }

    public void setHeader(View header) {
        mHeader = header;
    }

    public void setFooter(View footer) {
        mFooter = footer;
    }

    /**
     * Adds the header (and footer) set before; call it once, before setting the adapter.
     */
    public void setupHeader() {
        if (mHeader != null) {
            addHeaderView(mHeader);
        }
        if (mFooter != null) {
            addFooterView(mFooter);
        }
        setOnScrollListener(this);
    }

    /**
     * The same as setupHeader.
     */
    public void prepare() {
        setupHeader();
    }

    public void setRefreshListener(BuzzRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setLoadMoreListener(BuzzLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (mDownY >= 0 && getFirstVisiblePosition() == 0
                        && event.getY() - mDownY > mHeaderSize && mRefreshListener != null) {
                    mRefreshListener.loadData();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Asks for more once each time the last row comes into view.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atEnd && !mLoadMoreAsked && mLoadMoreListener != null) {
            mLoadMoreAsked = true;
            mLoadMoreListener.onLoadMore();
        } else if (!atEnd) {
            mLoadMoreAsked = false;
        }
    }
}
