/*
 * Lets a tap anywhere on the row flip its checkbox, and the checkbox's own change listener then
 * reports the new state to the view.
 */
package com.zalsabex.ui.view.recent.selection;

import android.view.View;

import com.ixtefen.android.widget.BCheckBox;

final class ToggleClickListener
        implements View.OnClickListener
{
    final BBRecentMultiSelectView view;
    final BCheckBox checkBox;

    ToggleClickListener(BBRecentMultiSelectView view, BCheckBox checkBox)
    {
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View clickedView)
    {
        this.checkBox.toggle();
    }
}
