/*
 * Adapter that serves the host's PaChatCellSection to the list, takes its context from the host
 * view's activity and declares a single view type.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.content.Context;

import com.zalsabex.ui.view.recent.cell.RecentCell;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

final class PaChatAdapter extends AbstractSectionAdapter<RecentCell> {

    final PaChatListHost host;

    PaChatAdapter(PaChatListHost host) {
        this.host = host;
    }

    @Override
    protected final ItemSection<RecentCell> _getSection() {
        // The section is read on each call, so one created in onHostInit after this adapter is
        // still picked up.
        return host.cellSection;
    }

    @Override
    protected final Context _getContext() {
        return host._getHostView().getActivity();
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }
}
