/*
 * Dismisses the menu on a touch down (action 0) and consumes every touch event it receives.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

final class MenuTouchListener implements View.OnTouchListener {
    final PopupMenu menu;

    MenuTouchListener(PopupMenu popupMenu) {
        menu = popupMenu;
    }

    @Override
    public boolean onTouch(View view, MotionEvent mev) {
        if (mev.getAction() == 0)
            menu.dismiss();
        return true;
    }
}
