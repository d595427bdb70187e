/*
 * Plain holder for one menu entry; PopupMenu fills it in and the rows read it when they bind.
 */
package com.veltenex.ui.control;

public final class MenuItemData {
    public String text;

    public int itemId;
    public int iconRes;
    public Object tag;
    public boolean showNewBadge;

    protected MenuItemData() {
        itemId = -1;
        showNewBadge = false;
    }
}
