package com.veltenex.ui.control;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh list: a ListView inside a swipe-to-refresh layout. Pulling (or startRefresh)
 * runs the refresh runnable; the owner ends the spinner with onRefreshComplete, refreshComplete or
 * stopRefresh. An empty view, when shown, takes the list's place.
 */
public class BBPTRListView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

	private final SwipeRefreshLayout refreshLayout;
	private final ListView listView;
	private Runnable refreshRunnable;
	private View emptyView;
	private boolean showLastUpdate;
	/** Seconds since the epoch of the last successful update, 0 when unknown. */
	private int lastUpdateTime;

	public BBPTRListView(Context context) {
		this(context, null);
	}

	public BBPTRListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshLayout = new SwipeRefreshLayout(context);
		listView = new ListView(context);
		refreshLayout.addView(listView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		refreshLayout.setOnRefreshListener(this);
		addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getListView() {
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void addFooterView(View view) {
		listView.addFooterView(view);
	}

	public void setHeaderDividersEnabled(boolean enabled) {
		listView.setHeaderDividersEnabled(enabled);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		listView.setOnScrollListener(listener);
	}

	public void setRefreshRunnable(Runnable runnable) {
		this.refreshRunnable = runnable;
	}

	public void setCanRefresh(boolean canRefresh) {
		refreshLayout.setEnabled(canRefresh);
	}

	public boolean isRefreshing() {
		return refreshLayout.isRefreshing();
	}

	/** Shows the spinner and runs the refresh runnable, as a pull would. */
	public void startRefresh() {
		refreshLayout.setRefreshing(true);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		if (refreshRunnable != null) {
			refreshRunnable.run();
		}
	}

	public void stopRefresh() {
		refreshLayout.setRefreshing(false);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void refreshComplete() {
		stopRefresh();
	}

	public void setShowLastUpdate(boolean show) {
		this.showLastUpdate = show;
	}

	public void setLastUpdateTime(int seconds) {
		this.lastUpdateTime = seconds;
	}

	/**
	 * With show set and a view given, the view is shown in the list's place; otherwise the list
	 * is shown and any earlier empty view removed.
	 */
	public void setEmptyView(View view, boolean show) {
		if (emptyView != null && emptyView.getParent() == this) {
			removeView(emptyView);
		}
		emptyView = view;
		if (view != null && show) {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			view.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
		} else {
			refreshLayout.setVisibility(View.VISIBLE);
		}
	}
}
