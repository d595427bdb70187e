/*
 * One row of a popup menu: the constructor inflates a row view from the owning menu's inflater,
 * and bind fills the row from a MenuItemData and wires its clicks back to the menu.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.TextView;

import com.veltenex.manager.LocaleHelper;
import com.veltenex.log.ViewUtils;

public class MenuItem3 {

    final PopupMenu menu;

    protected View itemView;

    public MenuItem3(PopupMenu menu2) {
        menu = menu2;
        // Subclasses override createView, which runs here before their own constructor body, so it
        // can rely only on the menu field.
        createView();
    }

    protected void createView() {
        if (menu.noDivider) {
            itemView =
                    menu.inflater.inflate(com.zalsabex.resource.LayoutRes.bt_popup_fullscreen_menu_item_no_divider,
                            null);
        } else {
            itemView = menu.inflater.inflate(com.zalsabex.resource.LayoutRes.bt_popup_fullscreen_menu_item, null);
        }
    }

    public void bind(MenuItemData data) {
        ViewUtils.setTextById(itemView, com.zalsabex.resource.Id.menuitem_title, data.text);
        // -999 is the no-icon value that addItemWithoutIcon passes; any other value is drawn left
        // of the text.
        if (data.iconRes != -999) {
            TextView tt = (TextView) itemView.findViewById(com.zalsabex.resource.Id.menuitem_title);
            LocaleHelper.isLocaleOverridden();
            tt.setCompoundDrawablesWithIntrinsicBounds(data.iconRes, 0, 0, 0);
        }
        // This tag is what the click listener hands to the menu listener; with a null tag a click
        // only dismisses the menu.
        itemView.setTag(data.tag);
        itemView.setOnClickListener(new MenuItemClickListener2(this));
    }

    public final View getView() {
        return itemView;
    }
}
