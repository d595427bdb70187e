package com.zalsabex.video;

/**
 * name starts empty. id and version start at zero.
 */
public final class CommunityInfo {
    @com.google.gson.annotations.SerializedName(a = "id")
    private int id;
    @com.google.gson.annotations.SerializedName(a = "name")
    private String name = "";
    @com.google.gson.annotations.SerializedName(a = "version")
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
