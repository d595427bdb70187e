/*
 * Removes one deleted feed item, named by the Long id in the event, from the presenter's list and
 * redraws the list; NewBuzzPresenter registers it under buzz_own_p_deleted.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class FeedItemRemovedListener extends MainThreadListener
{
    final NewBuzzPresenter presenter;

    FeedItemRemovedListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if (event != null && event.data instanceof Long)
        {
            long itemId = ((Long) event.data).longValue();
            // The redraw and the buzz_load_friend_completed post happen only when the id was
            // actually found and removed.
            if (this.presenter.buzzList.removeSpecifiedItem(itemId))
            {
                EventBus2.post("buzz_load_friend_completed", (BusEvent) null, BusType.UI_BUS);
                if (this.presenter.buzzList != null && this.presenter.listView != null && this.presenter.adapter != null)
                {
                    // An emptied list shows its empty row and hides both the loading and end
                    // markers; a non-empty list that has reached its end shows the end marker
                    // instead.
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
                    this.presenter.listView.refreshComplete();
                }
            }

            // Runs for every Long event, even when nothing was removed.
            this.presenter.updateNotificationState();
        }
    }
}
