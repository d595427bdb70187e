package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.UserAccount;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One club buzz post as the club screens show it, over its stored row. A post made on this device
 * and not yet accepted by the server has a local buzz id from DBClubBuzzPost.NEW_POST_BASE_ID up.
 */
public class BTClubBuzzItem extends BTBuzzItem {

    private final DBClubBuzzPost mPost;
    private final String mId;

    public BTClubBuzzItem(DBClubBuzzPost post) {
        mPost = post;
        mId = post == null ? null : post.getId();
    }

    /**
     * The stored post with this id ("clubId_buzzId"); isValid() is false when there is none.
     */
    public BTClubBuzzItem(String postId) {
        mId = postId;
        mPost = postId == null ? null : DatabaseManager.getInstance().getClubBuzzPostDao().get(postId);
    }

    /**
     * The next local buzz id of a club: one above the highest local id stored, or the base.
     */
    public static long getNextId(int clubId) {
        long next = DBClubBuzzPost.NEW_POST_BASE_ID;
        List<DBClubBuzzPost> posts = DatabaseManager.getInstance().getClubBuzzPostDao().getAllBuzzPost(clubId);
        if (posts != null) {
            for (DBClubBuzzPost post : posts) {
                if (post.getBuzzId() >= next) {
                    next = post.getBuzzId() + 1;
                }
            }
        }
        return next;
    }

    public boolean isValid() {
        return mPost != null;
    }

    public String getId() {
        return mId;
    }

    public int getClubId() {
        if (mPost != null) {
            return mPost.getClubId();
        }
        // The id starts with the club id.
        int at = mId == null ? -1 : mId.indexOf('_');
        return at > 0 ? Integer.parseInt(mId.substring(0, at)) : 0;
    }

    public long getPostId() {
        return mPost == null ? 0L : mPost.getBuzzId();
    }

    public byte[] getContent() {
        return mPost == null ? null : mPost.getContent();
    }

    /**
     * Pinned posts carry status 1 under a server buzz id.
     */
    public boolean isSticky() {
        return mPost != null && mPost.getBuzzId() < DBClubBuzzPost.NEW_POST_BASE_ID && mPost.getStatus() == 1;
    }

    /**
     * The tag that picks the cell for the post: its item type.
     */
    public String getHostType() {
        return String.valueOf(mPost == null ? 0 : mPost.getItemType());
    }

    public DBClubBuzzPost getPost() {
        return mPost;
    }

    // What the buzz item view shows of the post: its author, text, time and comments; a club post has no
    // privacy mode, label or place, and its likes are not listed in the row.

    public int getUserId() {
        return mPost == null ? 0 : mPost.getUserId();
    }

    public int getType() {
        return mPost == null ? 0 : mPost.getItemType();
    }

    public int getPrivacyMode() {
        return 0;
    }

    public int getTimestamp() {
        return mPost == null ? 0 : mPost.getTimestamp();
    }

    public boolean isPublicClubBuzz() {
        return false;
    }

    /** The author, the club's owner or an admin may delete the post. */
    public boolean isDeletable() {
        return getUserId() == UserAccount.getInstance().getUserId() || isAdminPermission();
    }

    public List<BTBuzzLikeList.LikeInfo> getLikes() {
        return new ArrayList<BTBuzzLikeList.LikeInfo>();
    }

    public boolean hasChanged() {
        return false;
    }

    /** The user is the club's owner or an admin. */
    public boolean isAdminPermission() {
        BTClubInfo club = new BTClubInfo(getClubId());
        return club.isOwnerMe() || club.isAdminMe();
    }

    public String getMessage() {
        return mPost == null ? null : mPost.getMemo();
    }

    public List<Integer> getTaggedUsers() {
        return mPost == null ? null : mPost.getMentionUserIds();
    }

    public String getLabel() {
        return null;
    }

    public boolean isMemberMe() {
        return new BTClubInfo(getClubId()).isMemberMe();
    }

    /** A post of this device not yet accepted (a local buzz id, status 1, as the failed items are read). */
    public boolean isFailed() {
        return mPost != null && mPost.getBuzzId() >= DBClubBuzzPost.NEW_POST_BASE_ID && mPost.getStatus() == 1;
    }

    public GeoPoint getLocationInfo() {
        return null;
    }

    /** The post's text comments as stored from the club's buzz messages, oldest first. */
    public List<BTBuzzCommentItem.CommentInfo> getComments() {
        List<BTBuzzCommentItem.CommentInfo> comments = new ArrayList<BTBuzzCommentItem.CommentInfo>();
        for (DBClubBuzzCommentInfo stored : DatabaseManager.getInstance().getClubBuzzCommentDao().getAllComments(getClubId(), getPostId())) {
            BTBuzzCommentItem.CommentInfo info = new BTBuzzCommentItem.CommentInfo();
            info.commentId = stored.getCommentId();
            info.userId = stored.getUserId();
            info.comment = stored.getComment() == null ? "" : new String(stored.getComment(), StandardCharsets.UTF_8);
            comments.add(info);
        }
        return comments;
    }

    public List<BBBuzzMediaInfo> getMediaList() {
        return new ArrayList<BBBuzzMediaInfo>();
    }
}
