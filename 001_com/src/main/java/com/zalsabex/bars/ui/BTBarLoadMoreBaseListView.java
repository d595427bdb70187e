/*
 * List base that loads more data when the user scrolls to the bottom. A footer view shows loading,
 * end or network-error states. A scroll listener notices when the bottom was reached, and starts
 * loadMore once scrolling stops if the status is NORMAL. Subclasses implement loadMore and report
 * back through showStatus or showLoading. mLoadingStatus is the shared state that keeps a second
 * load from starting while one is running or after an error.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;

public abstract class BTBarLoadMoreBaseListView extends BTBarBaseListView {
    /**
     * The values mLoadingStatus can take, which are also the codes showStatus accepts.
     */
    protected static final int NORMAL = 0;
    protected static final int LOADING = 1;
    protected static final int ERROR = 2;
    protected static final int END = 3;
    public BTBarLoadMoreView mBTBarLoadMoreView;
    /**
     * Starts at NORMAL (0). Loads start only from NORMAL; after an ERROR they resume only through
     * the footer's retry click.
     */
    public int mLoadingStatus;

    public BTBarLoadMoreBaseListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mBTBarLoadMoreView = new BTBarLoadMoreView(context);
        mBTBarLoadMoreView.setBackgroundLayoutColor(ResourceUtil.getColor(android.R.color.transparent));
        // The retry click shows the loading footer and calls loadMore directly, bypassing the
        // scroll check.
        mBTBarLoadMoreView.setTrayAgainOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showStatus(LOADING);
                loadMore();
            }
        });

        // The footer is added as not selectable, so tapping it does not select it as a list item.
        m_view.addFooterView(mBTBarLoadMoreView, null, false);
        m_view.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Set while scrolling once the last item is visible, and acted on when scrolling
            // stops. This avoids calling loadMore on every scroll callback.
            private boolean mmIsLoadMoreData = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (mmIsLoadMoreData) {
                        mmIsLoadMoreData = false;
                        // The status is set to LOADING right here, before the load, so a quick
                        // second scroll-stop cannot start a second load.
                        if (mLoadingStatus == NORMAL) {
                            mLoadingStatus = LOADING;
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mmIsLoadMoreData) {
                    // Once set, the flag stays set until the next idle state, even if the user
                    // scrolls back up before stopping.
                    if (m_view == null || mLoadingStatus == LOADING || mLoadingStatus == ERROR) {
                        mmIsLoadMoreData = false;
                    } else {
                        // Example: the first visible item is 15, 5 are visible and the total is
                        // 20; 15 + 5 = 20, so the bottom was reached. The footer counts toward the
                        // total.
                        mmIsLoadMoreData = (firstVisibleItem + visibleItemCount == totalItemCount);
                    }
                }
            }
        });
    }

    public void showStatus(final int status) {
        // The footer change and the status update are posted to LoopScheduler, so the footer is
        // changed through the scheduler and not right away on the caller's thread.
        LoopScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case LOADING:
                        mBTBarLoadMoreView.showLoading();
                        break;
                    case END:
                        mBTBarLoadMoreView.showEnd();
                        break;
                    case ERROR:
                        mBTBarLoadMoreView.showNetworkPoor();
                        break;
                    default:
                        break;
                }
                // The status is stored even for codes that change nothing on the footer, so NORMAL
                // lets scrolling trigger loads again.
                mLoadingStatus = status;
            }
        });
    }

    /** The footer shows loading, or with false the end of the list (no more to load). */
    public void showLoading(boolean loading) {
        showStatus(loading ? LOADING : END);
    }

    protected abstract void loadMore();
}
