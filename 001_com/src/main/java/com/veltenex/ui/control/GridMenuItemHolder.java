/*
 * Builds and fills one cell of a BBGridMenu. The constructor inflates the cell with the menu's
 * inflater, bind copies a MenuItem2 into it, and getItemView hands the view back to the menu.
 */
package com.veltenex.ui.control;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.veltenex.ui.control.Id;
import com.veltenex.ui.control.LayoutRes;
import com.veltenex.log.ResourceUtil;

final class GridMenuItemHolder
{
    private View itemView;
    final BBGridMenu menu;

    public GridMenuItemHolder(BBGridMenu menu)
    {
        this.menu = menu;

        this.itemView = menu.inflater.inflate(LayoutRes.popup_horizontal_menu_item_view, null);
        // Every cell shares menu.clickProxy as its click listener.
        this.itemView.setOnClickListener(menu.clickProxy);
    }

    public final void bind(MenuItem2 item)
    {
        if (this.itemView != null) {
            TextView textView = (TextView)this.itemView.findViewById(Id.textView);
            textView.setText(item.text);
            Drawable drawable = ResourceUtil.getDrawable(item.iconResId);
            // The icon is drawn above the text at its intrinsic size, and the item's tag becomes
            // the view's tag.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            this.itemView.setTag(item.tag);
        }
    }

    public final View getItemView()
    {
        return this.itemView;
    }
}
