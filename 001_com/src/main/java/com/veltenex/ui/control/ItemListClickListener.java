/*
 * Handles item clicks for ItemListPopup: passes the clicked position to a live select listener,
 * then dismisses the popup window.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.AdapterView;

final class ItemListClickListener implements AdapterView.OnItemClickListener
{
    final ItemListPopup owner;

    ItemListClickListener(ItemListPopup itemlistpopup)
    {
        owner = itemlistpopup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // listenerRef is not null-checked, so setItemSelectListener must have been called before
        // any click.
        if (owner.listenerRef.get() != null)
            owner.listenerRef.get().onItemSelected(i);
        owner.popupWindow.dismiss();
    }
}
