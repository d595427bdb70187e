/*
 * Removes a batch of items, given as a List of Long ids, from the presenter's list and redraws the
 * list once; NewBuzzPresenter wires it to the local onFailedPostUpdated source.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

import java.util.Iterator;
import java.util.List;

final class PostsDeletedListener implements Listener
{
    final NewBuzzPresenter presenter;

    PostsDeletedListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data)
    {
        if (data != null)
        {
            List itemIds = (List) data;
            if (itemIds.size() > 0)
            {
                boolean removed = false;
                Iterator iterator = itemIds.iterator();

                while (iterator.hasNext())
                {
                    long itemId = ((Long) iterator.next()).longValue();
                    // The call comes before the || so every id is still removed after an earlier
                    // hit; for ids [5, 9] where 5 is removed, 9 is still tried and removed stays
                    // true.
                    removed = this.presenter.buzzList.removeSpecifiedItem(itemId) || removed;
                }

                // A single redraw covers the whole batch; if no id matched, the list is left as
                // drawn.
                if (removed)
                {
                    EventBus2.post("buzz_load_friend_completed", (BusEvent) null, BusType.UI_BUS);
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
                        this.presenter.listView.refreshComplete();
                    }
                }
            }

            // Runs for any non-null data, including an empty list; null data does nothing at all.
            this.presenter.updateNotificationState();
        }
    }
}
