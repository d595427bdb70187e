/*
 * Gson model adding the "authors" list of FollowerEntry to BaseResponse; the list is null when the
 * key is missing.
 */
package com.zalsabex.video;

import java.util.List;

public final class RecommendResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "authors")
    private List<FollowerEntry> authors;

    public final List<FollowerEntry> getAuthors() {
        return this.authors;
    }
}
