package com.zalsabex.club.data;

import android.util.Pair;

import com.veltenex.location.LocationInfo;

import java.util.List;

/**
 * What the user wrote for a new club buzz post: text, place, post type, images (thumbnail and full
 * file) and the users tagged. DataMapper turns it into the stored row that the sending queue sends.
 */
public class BuzzPostInfo {

    private final int clubId;
    private final String message;
    private final LocationInfo location;
    private final int postType;
    private final List<Pair<String, String>> images;
    private final List<Integer> tagUsers;

    public BuzzPostInfo(int clubId, String message, LocationInfo location, int postType,
            List<Pair<String, String>> images, List<Integer> tagUsers) {
        this.clubId = clubId;
        this.message = message;
        this.location = location;
        this.postType = postType;
        this.images = images;
        this.tagUsers = tagUsers;
    }

    public int getClubId() {
        return clubId;
    }

    public String getMessage() {
        return message;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public int getPostType() {
        return postType;
    }

    public List<Pair<String, String>> getImages() {
        return images;
    }

    public List<Integer> getTagUsers() {
        return tagUsers;
    }
}
