/*
 * Gson model adding a list of CommunityInfo to BaseResponse's fields; the list is null when the
 * "communities" key is missing.
 */
package com.zalsabex.video;

import java.util.ArrayList;

public final class CommunityListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "communities")
    private ArrayList<CommunityInfo> communities;

    public final ArrayList<CommunityInfo> getCommunities() {
        return this.communities;
    }
}
