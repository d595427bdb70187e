package com.zalsabex.game.ui.messagecenter;

import android.content.Context;

import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

/**
 * The message list's adapter: the rows of the host's section.
 */
final class BTGameMessageListAdapter extends AbstractSectionAdapter<BTGameMessageListItemHost> {

    final BTGameMessageListHost host;

    BTGameMessageListAdapter(BTGameMessageListHost host) {
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ItemSection<BTGameMessageListItemHost> _getSection() {
        return host.m_section;
    }

    @Override
    protected Context _getContext() {
        return host.listView.getContext();
    }
}
