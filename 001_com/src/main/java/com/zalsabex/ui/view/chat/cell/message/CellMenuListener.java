/*
 * Forwards each chosen popup item id to the cell's onMenuItemSelected. One listener is cached per
 * cell, and its context is reset before every showing.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;

import com.veltenex.ui.control.OnMenuItemClickListener;

class CellMenuListener implements OnMenuItemClickListener {

    private Context context;
    final BaseChatCell cell;

    /* package */CellMenuListener(BaseChatCell baseChatCell) {
        cell = baseChatCell;
    }
    
    public void setContext(Context ctx) {
        context = ctx;
    }

    @Override
    public void onMenuItemClick(Object itemId) {
        cell.onMenuItemSelected(itemId);
    }
}
