package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.CommentDetailResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

/**
 * Answer to a posted comment or like (sub-command 0x10, BBBuzzNetworkAction.postComment): the
 * server's copy replaces the one shown as sending, then "on_post_comment_success" is posted with
 * the item and comment ids.
 */
public final class BuzzPostCommentResultProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        CommentDetailResponse response = MediaProtocol.wire.parseFrom(data, offset, length, CommentDetailResponse.class);
        BuzzCommentStore.store(response.item_id, response.comments, response.version);
        BBBuzzItemCommentResultMapping mapping = new BBBuzzItemCommentResultMapping();
        mapping.itemId = response.item_id;
        if (response.comments != null && !response.comments.isEmpty() && response.comments.get(0).comment_id != null) {
            mapping.commentId = response.comments.get(0).comment_id;
        }
        EventBus2.getNetworkBus().postEvent("on_post_comment_success", new BusEvent(mapping));
    }

    @Override
    public int getCommand() {
        // Sub-command 0x10 inside buzz command 0xa5, as the request.
        return 0x10;
    }
}
