/*
 * Row type for the featured-show list, reported as item type 4. The model passes the cursors'
 * featured-shows list itself, so a cursors reset also empties this row's list.
 */
package com.zalsabex.android.lookaround;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

import java.util.ArrayList;

public final class ShowListItem
extends LookAroundItem {
    private ArrayList<ChannelInfo> shows;
    /**
     * Holds the server's channel total from the first-page fetch.
     */
    private int cursor;

    public ShowListItem(ArrayList<ChannelInfo> arrayList, int n) {
        this.shows = arrayList;
        this.cursor = n;
    }

    public final int getCursor() {
        return this.cursor;
    }

    @Override
    public final int getItemType() {
        return 4;
    }

    public final ArrayList<ChannelInfo> getShows() {
        return this.shows;
    }
}
