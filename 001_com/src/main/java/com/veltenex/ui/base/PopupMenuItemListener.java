/*
 * Forwards popup menu clicks to the owning view as an int item value.
 */
package com.veltenex.ui.base;

import com.veltenex.ui.control.OnMenuItemClickListener;

final class PopupMenuItemListener implements OnMenuItemClickListener {
	final BBBaseCloseActionViewWithPopupMenu menuView;

    PopupMenuItemListener(BBBaseCloseActionViewWithPopupMenu menu) {
        super();
        this.menuView = menu;
    }

    @Override
	public final void onMenuItemClick(Object obj) {
        // The clicked object must be a non-null Integer; anything else throws on the cast or when
        // it is unboxed.
        int intValue = (Integer) obj;
        this.menuView.onPopupMenuItemClicked(intValue);
    }
}
