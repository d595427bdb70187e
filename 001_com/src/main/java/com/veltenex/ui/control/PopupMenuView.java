package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

/**
 * The dropdown PopupMenu built from resource ids: items by title and icon resource (-999: no
 * icon), a click listener that gets the item's tag, a width in dp, then build and show under an
 * anchor view.
 */
public class PopupMenuView extends PopupMenu {

    public PopupMenuView(Context ctx) {
        super(ctx);
    }

    public final void addItem(int titleRes, int iconRes, Object tag) {
        addItemWithTitle(titleRes, iconRes, tag);
    }

    /** As addItem, with a "new" badge on the item when showNewBadge is set. */
    public final void addItem(int titleRes, int iconRes, Object tag, boolean showNewBadge) {
        addItemWithTitle(titleRes, iconRes, tag);
        items.get(items.size() - 1).showNewBadge = showNewBadge;
    }

    public final void setOnItemClickListener(OnMenuItemClickListener listener) {
        setMenuListener(listener);
    }

    /** In dp; set before build. */
    public final void setWidth(int widthDp) {
        setMaxWidth(widthDp);
    }

    public final void build() {
        buildDropdownMenu();
    }

    public final void showAtView(View anchor) {
        showAnchored(anchor);
    }
}
