/*
 * Declares an abstract, read-only view of one feed post: its identifiers, author, type, privacy
 * mode, timestamp, permission and state flags, likes, comments, tagged users, label, location, raw
 * content bytes and media list. It holds no state and no logic, so every value comes from a
 * subclass.
 */
package com.zalsabex.buzz.ui.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.veltenex.geo.GeoPoint;

import java.util.List;

public abstract class BTBuzzItem {

    public abstract long getPostId();
    public abstract String getId();
    public abstract int getUserId();
    public abstract int getType();
    public abstract int getPrivacyMode();
    /**
     * The timestamp is an int, unlike the long post id.
     */
    public abstract int getTimestamp();
    public abstract boolean isPublicClubBuzz();
    public abstract boolean isDeletable();
    public abstract boolean isSticky();
    public abstract List<BTBuzzLikeList.LikeInfo> getLikes();
    public abstract boolean hasChanged();
    public abstract boolean isAdminPermission();
    public abstract String getMessage();
    public abstract List<Integer> getTaggedUsers();
    public abstract String getLabel();
    public abstract boolean isMemberMe();
    public abstract boolean isFailed();
    public abstract GeoPoint getLocationInfo();
    public abstract List<BTBuzzCommentItem.CommentInfo> getComments();
    public abstract byte[] getContent();
    public abstract List<BBBuzzMediaInfo> getMediaList();
}
