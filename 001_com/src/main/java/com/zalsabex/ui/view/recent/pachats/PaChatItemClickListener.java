/*
 * Forwards a row tap to the cell at that position in the host's section, passing the host activity
 * as the context.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.recent.cell.RecentCell;

final class PaChatItemClickListener implements AdapterView.OnItemClickListener {

    final PaChatListHost host;

    PaChatItemClickListener(PaChatListHost host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // The list position is used directly as the section index.
        final RecentCell recentView = host.cellSection
                .getItem(position);
        recentView.onClick(host._getHostView().getActivity());
    }

}
