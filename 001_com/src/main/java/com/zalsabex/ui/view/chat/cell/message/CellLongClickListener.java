/*
 * Runs the same menu flow as a tap, started by a long press. Returning true consumes the press so
 * no click follows.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

class CellLongClickListener implements View.OnLongClickListener {

    final BaseChatCell cell;
    final View view;

    /* package */CellLongClickListener(BaseChatCell baseChatCell, View view) {
        cell = baseChatCell;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View cellView) {
        // The view given at construction is the anchor; the pressed view is used only when that is
        // null.
        View v = view == null? cellView: view;
        PopupMenu popupMenu = new PopupMenu(v.getContext());
        if (cell.menuListener == null) {
            cell.menuListener = new CellMenuListener(cell);
        }
        
        cell.menuListener.setContext(v.getContext());
        popupMenu.setMenuListener(cell.menuListener);
        cell.cellView.setMenuCallback(popupMenu);
        // prepareMenu runs after the popup is attached to the ChatMenuHelper, so items it shows
        // land in this popup.
        cell.prepareMenu();
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored(v);
        return true;
    }
}
