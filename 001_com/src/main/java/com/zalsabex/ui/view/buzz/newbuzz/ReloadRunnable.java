/*
 * Reloads the list view, then clears the controller's stored refresh task by passing null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ReloadRunnable implements Runnable {
    final NearbyBuzzController fragment;

	ReloadRunnable(final NearbyBuzzController fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.listView.reload();
		NearbyBuzzController.clearRefreshTask(fragment, null);
	}
}
