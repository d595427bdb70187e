/*
 * Forwards every checked-state change of the row's checkbox to the view's onSelectAllChanged,
 * ignoring which button fired it and what the new state is.
 */
package com.zalsabex.ui.view.recent.selection;

import android.widget.CompoundButton;

final class SelectionCheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    final BBRecentMultiSelectView view;

    SelectionCheckListener(BBRecentMultiSelectView view)
    {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        this.view.onSelectAllChanged();
    }
}
