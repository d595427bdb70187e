package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * The redraw LoadTriggerListener puts off by 600 ms while the list is longer than one page.
 */
final class DeferredRefreshRunnable implements Runnable {
    final LoadTriggerListener listener;

    DeferredRefreshRunnable(LoadTriggerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The presenter may have been detached meanwhile.
        if (this.listener.owner.buzzList != null) {
            NewBuzzPresenter.refreshView(this.listener.owner);
        }
    }
}
