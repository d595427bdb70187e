/*
 * When an item's image thumbnail updates, marks that item dirty in the presenter's list and
 * rebinds its cell if it is on screen.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.buzz.ui.cell.BBBuzzBaseItemView;
import com.veltenex.notify.Listener;

final class ThumbUpdateListener implements Listener
{
    final NewBuzzPresenter presenter;

    ThumbUpdateListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data)
    {
        Long itemId = (Long) data;
        this.presenter.buzzList.setSpecificItemDirty(itemId.longValue());
        // Only the list's current child views are scanned, so an off-screen item keeps just the
        // dirty mark.
        int childCount = this.presenter.listView.getListView().getChildCount();

        // Rebind only the visible cell that shows this item.
        for (int index = 0; index < childCount; ++index)
        {
            View child = this.presenter.listView.getListView().getChildAt(index);
            if (child != null && child instanceof BBBuzzBaseItemView)
            {
                BBBuzzBaseItemView itemView = (BBBuzzBaseItemView) child;
                if (itemView.getViewId() == itemId.longValue())
                {
                    itemView.bindData();
                    // The return stops at the first matching cell, so at most one view is rebound
                    // per event.
                    return;
                }
            }
        }
    }
}
