/*
 * Adds a load-more footer and scroll-triggered paging to a pull-to-refresh list, driven by the
 * mLoadingStatus state. Reaching the end of a non-empty list latches a flag during onScroll, and
 * when scrolling goes idle a NORMAL status becomes REQUESTING and loadMore(false) is called. A
 * pull refresh or the footer's retry button calls loadMore(true) to reload from scratch.
 * Subclasses implement loadMore, getHostCount and getErrorMsg, and report the outcome through
 * onFinishLoading or onError. onDestroy nulls the views so that runnables posted later skip them
 * through their null checks.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.ScrollStateManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.Logger;
import com.veltenex.util.ResourceHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class BTBarPRPullRefreshLoadMoreListView extends BTBarPersistentReminderBasePullRefreshListView{
	public enum LoadingStatus {
		NORMAL,
		REQUESTING,
		END,
		NETWORK_POOR
	};
	/**
	 * Only NORMAL lets a scroll start a load; REQUESTING stops the end-of-list latch from being
	 * set, and END or NETWORK_POOR stop scroll loading until the status is reset.
	 */
	public LoadingStatus mLoadingStatus = LoadingStatus.NORMAL;
	/**
	 * Field initializers run after the superclass constructor returns, so getContext() is already
	 * available here.
	 */
	protected BTBarLoadMoreView mLoadMoreView = new BTBarLoadMoreView(getContext());

	public BTBarPRPullRefreshLoadMoreListView(Context context) {
		super(context);
		mLoadMoreView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
		// Retry from the network-poor footer reloads the whole list (isReload true) rather than
		// fetching the next page.
		mLoadMoreView.setTrayAgainOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoadingStatus = LoadingStatus.REQUESTING;
				loadMore(true);
			}
		});
		// The footer is added as not selectable, so tapping it does not select a list item.
		m_view.addFooterView(mLoadMoreView, null, false);
		m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
		m_view.setDividerHeight(1);
		m_view.setOnScrollListener(new AbsListView.OnScrollListener() {
			// This latch stays true once set and is only cleared by the idle check below, so one
			// trip to the end yields at most one load.
			private boolean mmIsLoadMoreData = false;
	
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				if (state == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					ScrollStateManager.getInstance().setFlinging(true);
				} else {
					ScrollStateManager.getInstance().setFlinging(false);
					if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						// A fling that passes the end sets the latch during onScroll, and the load
						// starts only once the list comes to rest.
						if (mmIsLoadMoreData) { //在拖动到底的时候才触发loadmore，但是不能仅仅根据已经拖到底来做
							mmIsLoadMoreData = false;
							if (mLoadingStatus == LoadingStatus.NORMAL) {
								mLoadingStatus = LoadingStatus.REQUESTING;
								Logger.info("load more by scroll to the end");
								loadMore(false);
							}
						}
					}
				}
			}
	
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visbaleItemCount, int totalItemCount) {
				onScrollItem(firstVisibleItem);
				// totalItemCount counts the footer, so the end is reached when it becomes visible;
				// e.g. firstVisibleItem 10 plus 5 visible equals a total of 15.
				if (!mmIsLoadMoreData) {
					mmIsLoadMoreData = //
						m_host != null //
						&& getHostCount() > 0 //
						&& (!mPullRefreshListView.isRefreshing() && mLoadingStatus != LoadingStatus.REQUESTING && firstVisibleItem + visbaleItemCount == totalItemCount);
				}
			}
		});
	}
	
	protected void onScrollItem(int firstVisibleItem){
		
	}
	
	protected abstract void loadMore(boolean isReload);
	
	protected abstract int getHostCount();
	
	protected abstract String getErrorMsg(boolean isReload);
	
	public void onError(boolean isReload) {
		if (isReload) {
			onReloadError();
		} else {
			onLoadingMoreError();
		}
	}
	
	/**
	 * NETWORK_POOR stops scroll-triggered loading, leaving the footer's retry button as the way
	 * back; unlike the reload path, this runs directly on the calling thread.
	 */
	private void onLoadingMoreError() {
		mLoadingStatus = LoadingStatus.NETWORK_POOR;
		if (mLoadMoreView != null) {
			mLoadMoreView.hideLoading();
			mLoadMoreView.showNetworkPoor();
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
		if (m_host != null) {
			String errorMsg = getErrorMsg(false);
			if (!TextUtils.isEmpty(errorMsg)) {
				ToastManager.getInstance().show(errorMsg);
			}
		}
	}
	
	private void onReloadError() {
        // The status is reset at once so scrolling can request again, while the view updates are
        // posted to the main loop.
        mLoadingStatus = LoadingStatus.NORMAL;
		MainLoop.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mLoadMoreView != null) {
					mLoadMoreView.hideLoading();
				}
				if (mPullRefreshListView != null) {
					mPullRefreshListView.onRefreshComplete();
				}
				if (m_host != null) {
					// Rebinding shows whatever data the host still holds after the failed reload.
					m_host.bindData();
					String errorMsg = getErrorMsg(true);
					if (!TextUtils.isEmpty(errorMsg)) {
						ToastManager.getInstance().show(errorMsg);
					}
				}
			}
		});
	}
	
    /**
     * END shows the footer's end marker and any other status hides it; mLoadingStatus itself is
     * not changed here.
     */
    public void onFinishLoading(final LoadingStatus status) {
        MainLoop.getInstance().post(new Runnable() {
            public void run() {
                if (m_host != null) {
                    m_host.bindData();
                }
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                if (mLoadMoreView != null) {
                    mLoadMoreView.hideLoading();
                    if (status == LoadingStatus.END) {
                        mLoadMoreView.showEnd();
                    } else {
                        mLoadMoreView.hideEnd();
                    }
                }
            }
        });
    }
    

	@Override
    protected View getBottomView(Context context, ViewGroup bottomViewGroup) {
        return null;
    }

    /**
     * 如果是拉动刷新的消息来了，直接重新加载
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        Logger.info("reload the list");
        loadMore(true);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // With these set to null, runnables posted by onFinishLoading or onReloadError skip the
        // views through their null checks.
        mPullRefreshListView = null;
        mLoadMoreView = null;
    }
	
}
