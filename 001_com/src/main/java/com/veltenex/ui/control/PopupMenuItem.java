/*
 * Popup menu row whose look follows the menu's layoutMode. In grid mode it inflates a grid row and
 * puts the icon above centered text. In other modes it inflates a dropdown row with a start icon,
 * an optional new badge on the right and, through bindWithDivider, a divider that can be hidden.
 */
package com.veltenex.ui.control;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.log.Dimens;

public final class PopupMenuItem extends MenuItem3 {
    final PopupMenu menu2;

    PopupMenuItem(PopupMenu parent) {
        super(parent);
        menu2 = parent;
    }

    // Runs from the base constructor before menu2 is set, so it reads the base field.
    @Override
    protected final void createView() {
        if (menu.layoutMode == 2) {
            itemView =
                    menu.inflater.inflate(com.zalsabex.resource.LayoutRes.bt_popup_grid_menu_item, null);
        } else {
            itemView =
                    menu.inflater.inflate(com.zalsabex.resource.LayoutRes.bt_popup_dropdown_menu_item, null);
        }
    }

    @Override
    public final void bind(MenuItemData data) {
        super.bind(data);
        TextView tt = (TextView) itemView.findViewById(com.zalsabex.resource.Id.menuitem_title);
        // Skipped for the -999 no-icon value, which leaves only the text the base bind set.
        if (data.iconRes != -999) {
            if (menu2.layoutMode == 2) {
                // Replaces the left icon that the base bind set with a top icon.
                tt.setCompoundDrawablesWithIntrinsicBounds(0, data.iconRes, 0, 0);
                tt.setGravity(Gravity.CENTER);
            } else {
                LocaleHelper.isLocaleOverridden();
                if (data.showNewBadge) {
                    tt.setCompoundDrawablesWithIntrinsicBounds(data.iconRes, 0, DrawableRes.icon_new_small, 0);
                } else {
                    tt.setCompoundDrawablesWithIntrinsicBounds(data.iconRes, 0, 0, 0);

                }
            }
            tt.setCompoundDrawablePadding(Dimens.UNIT);
        }
        // Mode 1 centers the text whether or not there is an icon.
        if (menu2.layoutMode == 1)
            tt.setGravity(Gravity.CENTER);
    }

    public final void bindWithDivider(MenuItemData data, boolean divider) {
        this.bind(data);
        // The layout must hold a menuItemDivider view for this lookup; the dropdown build passes
        // false only for the last row.
        if (!divider) {
            itemView.findViewById(com.zalsabex.resource.Id.menuItemDivider).setVisibility(View.GONE);
        }
    }
}
