package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.CommentDetailResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.manager.MyInfoManager;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

import java.util.List;

/**
 * Answer to a comment request (sub-command 0x0e, BBBuzzCommentRequestQueue): stores the item's
 * newer comments and its comment version, then posts "on_buzz_comment_arrival" with the item id.
 * Each new comment or like of another user on my buzz (or replying to me) becomes an unread buzz
 * notification, announced with "on_buzz_related_comment_arrival" and the comment id.
 */
public final class BuzzCommentDetailProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        CommentDetailResponse response = MediaProtocol.wire.parseFrom(data, offset, length, CommentDetailResponse.class);
        List<BBBuzzCommentInfo> arrived = BuzzCommentStore.store(response.item_id, response.comments, response.version);
        EventBus2.getNetworkBus().postEvent("on_buzz_comment_arrival", new BusEvent(response.item_id));
        int me = MyInfoManager.getInstance().getUserId2();
        for (BBBuzzCommentInfo comment : arrived) {
            // another user's comment or like on my buzz, or a reply to me: a buzz notification
            if (comment.getUserId() != me
                    && (comment.getItemInfo().getUserId() == me || comment.getReplyUserId() == me)) {
                DatabaseManager.getInstance().dailyNotificationInfoDao.create(
                        new BBBuzzNotificationInfo(comment.getCommentId(), response.item_id));
                EventBus2.getNetworkBus().postEvent("on_buzz_related_comment_arrival", new BusEvent(comment.getCommentId()));
            }
        }
    }

    @Override
    public int getCommand() {
        // Sub-command 0x0e inside buzz command 0xa5, as the request.
        return 0x0e;
    }
}
