/*
 * Close action view that adds a popup-menu action button and builds a fresh PopupMenu on each
 * showPopupMenu call; subclasses fill in the items and handle clicks by id.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

public abstract class BBBaseCloseActionViewWithPopupMenu extends
        BBBaseCloseActionView {

    /**
     * Field initializers run after the superclass constructor returns, so this is set before
     * addOptionButton runs but is still null during BBBaseActionView's constructor.
     */
    protected OnMenuItemClickListener menuCallback = new PopupMenuItemListener(
            this);

    public BBBaseCloseActionViewWithPopupMenu(Context paramContext) {
        super(paramContext);

        addOptionButton();
    }

    protected void addOptionButton() {
        _addActionButton(new PopupMenuAction(this));
    }

    protected void showPopupMenu(Context ctx, View anchor) {
        PopupMenu popupMenu = new PopupMenu(ctx);
        popupMenu.setMenuListener(menuCallback);
        initPopupMenuUI(popupMenu);
        popupMenu.buildDropdownMenu();
        popupMenu.showCentered(anchor);
    }

    /**
     * Prepare the menu items.
     */
    protected abstract void initPopupMenuUI(PopupMenu menu);

    /**
     * popupMenu item OnClick event
     */
    protected abstract void onPopupMenuItemClicked(int id);

}
