/*
 * Gson model of one video's metadata: author, text, size, position, counters, flags and region.
 * When a key is missing, strings default to empty, numbers to zero and flags to false, while
 * author and likes stay null. getLikeCount is the only member that computes anything, summing the
 * CountInfo entries.
 */
package com.zalsabex.video;

import java.util.List;

public final class VideoInfo {
    @com.google.gson.annotations.SerializedName(value = "author")
    private AuthorInfo author;
    @com.google.gson.annotations.SerializedName(value = "description")
    private String description = "";
    @com.google.gson.annotations.SerializedName(value = "follow")
    private int follow;
    @com.google.gson.annotations.SerializedName(value = "height")
    private int height;
    @com.google.gson.annotations.SerializedName(value = "lat")
    private double latitude;
    @com.google.gson.annotations.SerializedName(value = "like")
    private List<CountInfo> likes;
    @com.google.gson.annotations.SerializedName(value = "liked")
    private boolean liked;
    /**
     * The JSON key "long" is a Java keyword, so the value is stored in longitude.
     */
    @com.google.gson.annotations.SerializedName(value = "long")
    private double longitude;
    /**
     * Likewise, "private" is a keyword, so the flag is kept in privateFlag.
     */
    @com.google.gson.annotations.SerializedName(value = "private")
    private boolean privateFlag;
    @com.google.gson.annotations.SerializedName(value = "region")
    private String region = "";
    @com.google.gson.annotations.SerializedName(value = "timestamp")
    private int timestamp;
    @com.google.gson.annotations.SerializedName(value = "view")
    private int view;
    @com.google.gson.annotations.SerializedName(value = "vid")
    private String vid = "";
    @com.google.gson.annotations.SerializedName(value = "width")
    private int width;

    public final AuthorInfo getAuthor() {
        return this.author;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getFollow() {
        return this.follow;
    }

    public final int getHeight() {
        return this.height;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final List<CountInfo> getLikes() {
        return this.likes;
    }

    /**
     * The sum of the counts in likes; 0 when likes is null.
     */
    public final int getLikeCount() {
        int total = 0;
        if (this.likes != null) {
            for (CountInfo countInfo : this.likes) {
                // For example, counts 3 and 4 give 7; an empty list gives 0, like a null one, and
                // the int total wraps past Integer.MAX_VALUE.
                total += countInfo.getCount();
            }
        }
        return total;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final boolean getPrivateFlag() {
        return this.privateFlag;
    }

    public final String getRegion() {
        return this.region;
    }

    public final int getTimestamp() {
        return this.timestamp;
    }

    public final int getView() {
        return this.view;
    }

    public final String getVid() {
        return this.vid;
    }

    public final int getWidth() {
        return this.width;
    }
}
