/*
 * Gson model of one community: an integer id and version, plus a name that defaults to an empty
 * string; CommunityListResponse holds a list of these.
 */
package com.zalsabex.video;

public final class CommunityInfo {
    @com.google.gson.annotations.SerializedName(value = "id")
    private int id;
    @com.google.gson.annotations.SerializedName(value = "name")
    private String name = "";
    @com.google.gson.annotations.SerializedName(value = "version")
    private int version;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getVersion() {
        return this.version;
    }
}
