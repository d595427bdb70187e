package com.zalsabex.video;

/**
 * name starts empty. id and version start at zero.
 */
public final class CommunityInfo {
    @com.google.a.a.c_2(a = "id")
    private int id;
    @com.google.a.a.c_2(a = "name")
    private String name = "";
    @com.google.a.a.c_2(a = "version")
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
