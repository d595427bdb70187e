package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.UserCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the comments (likes among them) the server sent for a stored buzz item in the buzz
 * database, by their server ids, and the item's comment version; a comment of mine still shown as
 * sending (state 1) is replaced by the server's copy of it.
 */
final class BuzzCommentStore {

    private BuzzCommentStore() {
    }

    /** Returns the comments not stored before; none when the item is not stored. */
    static List<BBBuzzCommentInfo> store(long itemId, List<UserCommentInfo> comments, Integer version) {
        List<BBBuzzCommentInfo> stored = new ArrayList<BBBuzzCommentInfo>();
        BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(itemId);
        if (itemInfo == null) {
            return stored;
        }
        if (comments != null) {
            for (UserCommentInfo comment : comments) {
                if (comment.comment_id == null || comment.comment == null) {
                    continue;
                }
                String action = comment.comment.action != null ? comment.comment.action : "";
                byte[] content = comment.comment.content != null ? comment.comment.content.toByteArray() : new byte[0];
                int userId = comment.user_id != null ? comment.user_id : 0;
                for (BBBuzzCommentInfo sending : itemInfo.getReadonlyCommentList()) {
                    if (sending.getState() == 1 && sending.getUserId() == userId && action.equals(sending.getAction())
                            && Arrays.equals(content, sending.getComment())) {
                        DatabaseManager.getBuzzCommentDao().delete(sending.getCommentId());
                        break;
                    }
                }
                if (DatabaseManager.getBuzzCommentDao().get(comment.comment_id) != null) {
                    continue;
                }
                BBBuzzCommentInfo info = new BBBuzzCommentInfo();
                info.setCommentId(comment.comment_id);
                info.setItemInfo(itemInfo);
                info.setUserId(userId);
                info.setAction(action);
                info.setComment(content);
                info.setTimestamp(comment.comment.timestamp != null ? comment.comment.timestamp : 0);
                info.setReplyUserId(comment.comment.reply_to_user_id != null ? comment.comment.reply_to_user_id : 0);
                info.setState(0);
                DatabaseManager.getBuzzCommentDao().justCreate(info);
                stored.add(info);
            }
        }
        if (version != null && version > itemInfo.getCommentVersion()) {
            itemInfo.setCommentVersion(version);
        }
        BBBuzzItemManager.getInstance().save(itemInfo);
        return stored;
    }
}
