/*
 * On dismiss of an ItemListPopup, sets its window, adapter and list view to null.
 */
package com.veltenex.ui.control;

final class PopupDismissListener implements com.veltenex.ui.base.ActionCallback
{
    final ItemListPopup owner;

    PopupDismissListener(ItemListPopup itemlistpopup)
    {
        owner = itemlistpopup;
    }

    @Override
    public final void onAction()
    {
        owner.popupWindow = null;
        owner.adapter = null;
        owner.listView = null;
    }
}
