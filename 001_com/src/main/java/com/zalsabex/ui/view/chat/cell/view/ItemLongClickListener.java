/*
 * Forwards a long press to the cell's onItemLongClick and returns true, which consumes the press
 * so no click follows.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener
{
    final BBBaseItemUIView view;

    ItemLongClickListener(final BBBaseItemUIView view)
    {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v)
    {
        this.view.onItemLongClick();
        return true;
    }
}
