/*
 * Ends a load by stopping the loading state and hiding the footer. It shows the footer's end state
 * once the source has ended, then clears the load-more task. The null checks let it run after the
 * views are gone.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class RefreshDoneRunnable implements Runnable {
	final NearbyBuzzController fragment;

	RefreshDoneRunnable(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.finishLoading();
		if (fragment.loadMoreView != null) {
			fragment.loadMoreView.hide();
		}

		if (fragment.dataSource != null && fragment.dataSource.isEnd()) {
			if (fragment.loadMoreView != null) {
				fragment.loadMoreView.end();
			}
		}

		NearbyBuzzController.clearLoadMoreTask(fragment, null);
	}
}
