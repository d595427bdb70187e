package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarLoadMoreView;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.ScrollStateManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.Logger;
import com.veltenex.util.ResourceHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull-to-refresh list that pages in both directions: scrolling to the end loads forward (the
 * footer shows it), scrolling back to the top loads backward (the header shows it), and pulling
 * down reloads from the start. Subclasses do the loading in load(type), set the status of the
 * direction they loaded and call onFinishLoading.
 */
public abstract class BTBarPRPullRefreshTwoWayLoadListView extends BTBarPersistentReminderBasePullRefreshListView {

	public enum LoadType {
		FORWARD,
		BACKWARD,
		RELOAD,
		JUMP_TO
	}

	public enum LoadingStatus {
		NORMAL,
		REQUESTING,
		END
	}

	/** Paging at the end of the list; a pull-to-refresh, reload or jump also counts as forward. */
	public LoadingStatus mLoadingForwardStatus = LoadingStatus.NORMAL;
	/** Paging at the top of the list; END until something is loaded that has posts above it. */
	public LoadingStatus mLoadingBackwardStatus = LoadingStatus.END;

	protected BTBarLoadMoreView mLoadForwardView;
	protected BTBarLoadMoreView mLoadBackwardView;

	public BTBarPRPullRefreshTwoWayLoadListView(Context context) {
		super(context);
		mLoadBackwardView = new BTBarLoadMoreView(getContext());
		mLoadForwardView = new BTBarLoadMoreView(getContext());
		mLoadBackwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
		mLoadForwardView.setBackgroundLayoutColor(ResourceHelper.getColor(R.color.grey_background));
		mLoadBackwardView.setTrayAgainOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoadingBackwardStatus = LoadingStatus.REQUESTING;
				load(LoadType.BACKWARD);
			}
		});
		mLoadForwardView.setTrayAgainOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoadingForwardStatus = LoadingStatus.REQUESTING;
				load(LoadType.FORWARD);
			}
		});
		// Neither loader row is selectable, so tapping one is no list item click.
		m_view.addHeaderView(mLoadBackwardView, null, false);
		m_view.addFooterView(mLoadForwardView, null, false);
		m_view.setOnScrollListener(new AbsListView.OnScrollListener() {
			private boolean mmAtTop = false;
			private boolean mmAtEnd = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				ScrollStateManager.getInstance().setFlinging(state == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
				if (state != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					return;
				}
				// Loads start only when scrolling comes to rest at an end, and only from NORMAL:
				// END and a request in flight both keep that direction quiet.
				if (mmAtEnd && mLoadingForwardStatus == LoadingStatus.NORMAL) {
					mmAtEnd = false;
					Logger.info("load forward by scroll to the end");
					load(LoadType.FORWARD);
				} else if (mmAtTop && mLoadingBackwardStatus == LoadingStatus.NORMAL
						&& mLoadingForwardStatus != LoadingStatus.REQUESTING) {
					mmAtTop = false;
					Logger.info("load backward by scroll to the top");
					load(LoadType.BACKWARD);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				onScrollItem(firstVisibleItem);
				boolean ready = m_host != null && getHostCount() > 0
						&& mPullRefreshListView != null && !mPullRefreshListView.isRefreshing();
				mmAtEnd = ready && firstVisibleItem + visibleItemCount == totalItemCount;
				mmAtTop = ready && firstVisibleItem == 0;
			}
		});
	}

	/**
	 * The list inside a frame, with the subclass's overlay (if any) laid over it.
	 */
	@Override
	protected View _createContentView(Context context) {
		View content = super._createContentView(context);
		FrameLayout frame = new FrameLayout(context);
		frame.addView(content, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		View overlay = getListOverlayView(context, frame);
		if (overlay != null) {
			frame.addView(overlay);
		}
		return frame;
	}

	/**
	 * A view laid over the list, or null for none.
	 */
	protected View getListOverlayView(Context context, ViewGroup parent) {
		return null;
	}

	protected void onScrollItem(int firstVisibleItem) {
	}

	protected abstract void load(LoadType type);

	protected abstract int getHostCount();

	protected abstract String getErrorMsg(boolean inited);

	/**
	 * Rebinds the list to the subclass's current data.
	 */
	protected void _updateUI() {
		if (m_host != null) {
			m_host.bindData();
		}
	}

	/**
	 * Ends a load of the given type: the list is rebound, the refresh spinner stops and the
	 * loader row of that direction shows the end marker when status is END. The status fields are
	 * the caller's to set.
	 */
	public void onFinishLoading(final LoadingStatus status, final LoadType type) {
		MainLoop.getInstance().post(new Runnable() {
			public void run() {
				_updateUI();
				if (mPullRefreshListView != null) {
					mPullRefreshListView.onRefreshComplete();
				}
				BTBarLoadMoreView loader = type == LoadType.BACKWARD ? mLoadBackwardView : mLoadForwardView;
				if (loader != null) {
					loader.hideLoading();
					if (status == LoadingStatus.END) {
						loader.showEnd();
					} else {
						loader.hideEnd();
					}
				}
			}
		});
	}

	/**
	 * A failed load of the given type: that direction may be tried again with the loader's
	 * button, and the subclass's message is shown.
	 */
	public void onError(final LoadType type) {
		final boolean inited = type == LoadType.RELOAD || type == LoadType.JUMP_TO;
		if (type == LoadType.BACKWARD) {
			mLoadingBackwardStatus = LoadingStatus.NORMAL;
		} else {
			mLoadingForwardStatus = LoadingStatus.NORMAL;
		}
		MainLoop.getInstance().post(new Runnable() {
			public void run() {
				BTBarLoadMoreView loader = type == LoadType.BACKWARD ? mLoadBackwardView : mLoadForwardView;
				if (loader != null) {
					loader.hideLoading();
					loader.showNetworkPoor();
				}
				if (mPullRefreshListView != null) {
					mPullRefreshListView.onRefreshComplete();
				}
				if (m_host != null) {
					String errorMsg = getErrorMsg(inited);
					if (!TextUtils.isEmpty(errorMsg)) {
						ToastManager.getInstance().show(errorMsg);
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
	 * A pull reloads the list from its start.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.info("reload the list");
		mLoadingForwardStatus = LoadingStatus.REQUESTING;
		load(LoadType.RELOAD);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runnables already posted and later callbacks skip the views once these are null.
		mPullRefreshListView = null;
		mLoadForwardView = null;
		mLoadBackwardView = null;
	}
}
