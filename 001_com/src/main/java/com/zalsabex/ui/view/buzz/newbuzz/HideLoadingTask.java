/*
 * Runnable that ends a load-more cycle: it clears the load-more state and hides the footer,
 * switching the footer to its end state once the list is ended. It then clears the presenter's
 * reference to this task.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class HideLoadingTask implements Runnable {
    final NewBuzzPresenter owner;

    private HideLoadingTask(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    HideLoadingTask(NewBuzzPresenter owner, byte b) {
        this(owner);
    }

    @Override
    public final void run() {
        NewBuzzPresenter.clearLoadMoreState(owner);
        this.owner.loadMoreView.hide();
        if (this.owner.buzzList != null && this.owner.buzzList.isEnd()) {
            this.owner.loadMoreView.end();
        }
        NewBuzzPresenter.setLoadMoreTask(owner, null);
    }
}
