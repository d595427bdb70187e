/*
 * Long-press handler that fires UiEventHub's user long-click event with the cell's userId,
 * returning true so the press is consumed.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.veltenex.bus.UiEventHub;

final class UserLongClickListener implements View.OnLongClickListener
{
    final BBBaseItemUIView view;

    UserLongClickListener(final BBBaseItemUIView view)
    {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v)
    {
        UiEventHub.getInstance().userLongClickEvent().fire(view.userId);
        return true;

    }
}
