/*
 * Holds a community's id and name, copied from a CommunityInfo when the object is built and only
 * read afterwards through the two getters.
 */
package com.zalsabex.video.player;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityItem {
    private String communityName;
    private int communityId;

    public CommunityItem(com.zalsabex.video.CommunityInfo community) {
        Intrinsics.checkParameterIsNotNull(community, "community");
        // Gives the field a non-null value first; community.getName() overwrites it two lines
        // down.
        this.communityName = "";
        this.communityId = community.getId();
        this.communityName = community.getName();
    }

    public final int getCommunityId() {
        return this.communityId;
    }

    public final String getCommunityName() {
        return this.communityName;
    }
}
