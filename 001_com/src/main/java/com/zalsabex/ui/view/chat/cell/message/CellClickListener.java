/*
 * Opens the cell's popup menu on a tap, anchored at the tapped view. It reuses or creates the
 * cell's CellMenuListener and hooks the popup into the cell's ChatMenuHelper. It then lets
 * prepareMenu choose the items, builds the menu and shows it.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

class CellClickListener implements View.OnClickListener {

    final BaseChatCell cell;

    /* package */CellClickListener(BaseChatCell baseChatCell) {
        cell = baseChatCell;
    }

    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext());
        if (cell.menuListener == null) {
            cell.menuListener = new CellMenuListener(cell);
        }
        
        cell.menuListener.setContext(v.getContext());
        popupMenu.setMenuListener(cell.menuListener);
        // cell.cellView is set only by bindLongPress with a non-null view, so the cell must have
        // been bound that way first.
        cell.cellView.setMenuCallback(popupMenu);
        cell.prepareMenu();
        popupMenu.buildFullscreenMenu();
        popupMenu.showAnchored(v);
    }
}
