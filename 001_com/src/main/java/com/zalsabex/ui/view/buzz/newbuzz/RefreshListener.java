/*
 * Redraws the list on each event without reading its payload; NewBuzzPresenter registers it under
 * my_info_changed.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class RefreshListener extends MainThreadListener
{
    final NewBuzzPresenter presenter;

    RefreshListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // Posted on every event, even when the redraw below is skipped.
        EventBus2.post("buzz_load_friend_completed", (BusEvent) null, BusType.UI_BUS);
        // unregisterListeners nulls buzzList and adapter, so an event after teardown does nothing
        // beyond the post above.
        if (this.presenter.buzzList != null && this.presenter.listView != null && this.presenter.adapter != null)
        {
            if (this.presenter.buzzList.isEmpty())
            {
                this.presenter.buzzList.showEmptyView();
                this.presenter.loadMoreView.hide();
                this.presenter.loadMoreView.hideEnd();
            }
            else if (this.presenter.buzzList.isEnd())
            {
                this.presenter.loadMoreView.end();
            }

            this.presenter.adapter.notifyDataSetChanged();
            // Ends the pull-to-refresh indicator after the data change has been signalled.
            this.presenter.listView.refreshComplete();
        }
    }
}
