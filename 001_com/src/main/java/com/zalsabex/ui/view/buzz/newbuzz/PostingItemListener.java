/*
 * Plain listener fired with the boxed id of an item being posted: it adds a posting entry to the
 * presenter's list and refreshes the view, ignoring null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.Listener;

final class PostingItemListener implements Listener {
    final NewBuzzPresenter owner;

    PostingItemListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object obj) {
        if (obj != null) {
            long longValue = (Long) obj;
            this.owner.buzzList.addPostingItem(longValue);
            NewBuzzPresenter.refreshView(this.owner);
        }
    }
}
