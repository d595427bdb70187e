package com.zalsabex.android.message;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

/**
 * Long-pressing a row offers to delete it; the holder acts on the chosen item.
 */
final class RecentItemLongClickListener implements View.OnLongClickListener {
    private final RecentViewHolder holder;
    private final View view;

    RecentItemLongClickListener(RecentViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popup = new PopupMenu(view.getContext());
        popup.setMenuListener(holder);
        popup.addItemWithTitle(R.string.label_delete, R.drawable.menu_delete, RecentViewHolder.getMenuItemId(holder));
        popup.buildFullscreenMenu();
        popup.showAnchored(view);
        // Consumes the long press, so the row's click does not also fire.
        return true;
    }
}
