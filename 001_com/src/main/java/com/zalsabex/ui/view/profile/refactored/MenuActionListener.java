/*
 * Forwards a menu click to profileView.onDialogAction, unboxing the clicked item's Object value as
 * an Integer action code.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.ui.control.OnMenuItemClickListener;

final class MenuActionListener implements OnMenuItemClickListener {
    final BBUserProfileView profileView;

    MenuActionListener(BBUserProfileView view) {
        profileView = view;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        profileView.onDialogAction((Integer) obj);
    }
}
