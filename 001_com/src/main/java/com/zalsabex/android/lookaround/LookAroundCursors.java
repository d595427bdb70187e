/*
 * Holds the paging state for one look-around list. The state covers the rows built so far, the
 * current location, featured and live channel lists, and the server and user cursors. It also
 * keeps a running row count that LookAroundModel bumps after each add. The slot checks compare
 * that count with the owner's fixed positions. reset returns everything to a fresh first page.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.geo.GeoPoint;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

import java.util.ArrayList;

public final class LookAroundCursors {
    /**
     * The same list object is posted by the model, so clearing it here also empties what observers
     * hold.
     */
    private ArrayList<LookAroundItem> items = new ArrayList();
    private GeoPoint location;
    private ArrayList<ChannelInfo> liveShows = new ArrayList();
    private ArrayList<ChannelInfo> featuredShows = new ArrayList();
    /**
     * Row count at which the next live show goes in. It starts at liveShowStep and moves on by one
     * step each time a show is taken.
     */
    private int liveShowThreshold;
    private int liveShowCursor;
    private int serverCursor;
    private int userCursor;
    /**
     * Count of rows added. The model sets it after every add, so it should match items.size().
     */
    private int itemCount;
    final LookAroundModel owner;

    public final ArrayList<LookAroundItem> getItems() {
        return this.items;
    }

    public final void setLocation(GeoPoint geoPoint) {
        this.location = geoPoint;
    }

    public final GeoPoint getLocation() {
        return this.location;
    }

    public final ArrayList<ChannelInfo> getLiveShows() {
        return this.liveShows;
    }

    public final ArrayList<ChannelInfo> getFeaturedShows() {
        return this.featuredShows;
    }

    public final void setServerCursor(int n) {
        this.serverCursor = n;
    }

    public final int getServerCursor() {
        return this.serverCursor;
    }

    public final void setUserCursor(int n) {
        this.userCursor = n;
    }

    public final int getUserCursor() {
        return this.userCursor;
    }

    public final void setItemCount(int n) {
        this.itemCount = n;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final boolean hasNextLiveShow() {
        return this.liveShowCursor < this.liveShows.size();
    }

    /**
     * Requires hasNextLiveShow; otherwise ArrayList.get throws. With step 7 the thresholds run 7,
     * 14, 21 as shows are taken.
     */
    public final ChannelInfo nextLiveShow() {
        this.liveShowThreshold += LookAroundModel.getLiveShowStep(this.owner);
        return this.liveShows.get(this.liveShowCursor++);
    }

    public final boolean isShowSlot() {
        if (LookAroundModel.getShowSlot(this.owner) == this.itemCount) {
            return true;
        }
        return false;
    }

    public final boolean isRecommendSlot() {
        if (LookAroundModel.getRecommendSlot(this.owner) == this.itemCount) {
            return true;
        }
        return false;
    }

    /**
     * Matches by equality only. If no show is queued when the count reaches the threshold, the
     * count moves past it and no later row matches until reset.
     */
    public final boolean isLiveShowSlot() {
        if (this.itemCount == this.liveShowThreshold) {
            return true;
        }
        return false;
    }

    /**
     * Called for a new location and when going invisible. The threshold goes back to one step so
     * the first live show again lands at row count 7.
     */
    public final void reset() {
        this.items.clear();
        this.liveShows.clear();
        this.featuredShows.clear();
        this.serverCursor = 0;
        this.userCursor = 0;
        this.itemCount = 0;
        this.liveShowThreshold = LookAroundModel.getLiveShowStep(this.owner);
        this.liveShowCursor = 0;
    }

    LookAroundCursors(LookAroundModel lookAroundModel) {
        this.owner = lookAroundModel;
        this.liveShowThreshold = LookAroundModel.getLiveShowStep(lookAroundModel);
    }
}
