package com.zalsabex.club.data.buzz;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;

import java.util.List;

/**
 * One club buzz post as the club screens show it, over its stored row. A post made on this device
 * and not yet accepted by the server has a local buzz id from DBClubBuzzPost.NEW_POST_BASE_ID up.
 */
public class BTClubBuzzItem {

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
     * Pinned posts carry status 1.
     */
    public boolean isSticky() {
        return mPost != null && mPost.getStatus() == 1;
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
}
