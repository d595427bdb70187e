/*
 * Runnable that finishes the list view's refresh and then clears the presenter's reference to this
 * task.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class RefreshFinishTask implements Runnable {
    final NewBuzzPresenter owner;

    private RefreshFinishTask(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    RefreshFinishTask(NewBuzzPresenter owner, byte b) {
        this(owner);
    }

    @Override
    public final void run() {
        this.owner.listView.finishRefresh();
        NewBuzzPresenter.setRefreshTask(owner, null);
    }
}
