/*
 * Forwards any click to the cell's own onItemClick, whichever child view was clicked.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class ItemClickListener implements View.OnClickListener
{
    final BBBaseItemUIView view;

    ItemClickListener(final BBBaseItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        this.view.onItemClick();
    }
}
