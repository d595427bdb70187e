/*
 * Handles clicks on UserMenuPopup rows: passes a view's tag to the menu listener when both are
 * set, then dismisses the popup in every case.
 */
package com.veltenex.ui.control;

import android.view.View;

final class MenuItemClickListener implements android.view.View.OnClickListener
{
    final UserMenuPopup owner;

    MenuItemClickListener(UserMenuPopup usermenupopup)
    {
        owner = usermenupopup;
    }

    @Override
    public final void onClick(View view)
    {
        if (view.getTag() != null && owner.menuListener != null) {
			owner.menuListener.onMenuItemClick(view.getTag());
		}
		owner.dismiss();
    }
}
