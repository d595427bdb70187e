/*
 * Menu row for UserMenuPopup. It inflates its view through the owner's inflater and adds a left
 * icon when the item data carries one.
 */
package com.veltenex.ui.control;

import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.log.Dimens;

final class DropdownMenuItem extends MenuItem3
{
    final UserMenuPopup owner;

    public DropdownMenuItem(UserMenuPopup popupmenu)
    {
        super(popupmenu);
        owner = popupmenu;
    }

    @Override
    protected final void createView()
    {
        // buildDropdownMenu sets owner.inflater to null once it finishes, so this view must be
        // created before that point.
        itemView = owner.inflater.inflate(R.layout.bt_popup_dropdown_menu_item_black_padding, null);
    }

    @Override
    public final void bind(MenuItemData menuitemdata)
    {
        super.bind(menuitemdata);
        TextView textview = (TextView)itemView.findViewById(R.id.menuitem_title);
        // -999 marks an item with no icon. Any other value is used as a left drawable resource,
        // with one spacing unit of padding.
        if (menuitemdata.iconRes != -999)
        {
            textview.setCompoundDrawablesWithIntrinsicBounds(menuitemdata.iconRes, 0, 0, 0);
            textview.setCompoundDrawablePadding(Dimens.spacing);
        }
    }
}
