/*
 * A long press on a chat row opens a one-item delete menu, and the host's menu listener handles
 * the choice.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.zalsabex.ui.view.recent.cell.RecentNoResultCell;
import com.zalsabex.ui.view.recent.cell.RecentPlaceholderCell;
import com.veltenex.ui.control.PopupMenu;

final class PaChatItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PaChatListHost host;

    PaChatItemLongClickListener(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        final RecentCell recentView = host.cellSection.getItem(position);
        // Placeholder and no-result rows carry no chat, so they get no menu.
        if (recentView.getItemViewType() != RecentPlaceholderCell.emptyViewType
                && recentView.getItemViewType() != RecentNoResultCell.noResultViewType) {
            // The session id is stored on the host first, because the menu listener reads it when
            // delete is chosen.
            host.pendingDeleteId = recentView.getData().getSessionId();

            final PopupMenu popup = new PopupMenu(host._getHostView().getActivity());
            popup.setMenuListener(host.menuListener);
            // Key 1 is the value PaChatMenuListener treats as delete.
            popup.addItemWithTitle(R.string.label_delete,
                    R.drawable.menu_delete, 1);
            popup.buildFullscreenMenu();
            popup.showAnchored(parent);
        }
        // Always returns true, so the long press counts as consumed even for rows that get no
        // menu.
        return true;
    }

}
