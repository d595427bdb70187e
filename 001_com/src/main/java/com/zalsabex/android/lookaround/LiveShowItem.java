/*
 * Row type for a single live channel, reported as item type 5. The model builds it from the next
 * channel in the cursors' live-show queue.
 */
package com.zalsabex.android.lookaround;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

public final class LiveShowItem
extends LookAroundItem {
    private ChannelInfo show;

    public LiveShowItem(ChannelInfo channelInfo) {
        this.show = channelInfo;
    }

    @Override
    public final int getItemType() {
        return 5;
    }

    public final ChannelInfo getShow() {
        return this.show;
    }
}
