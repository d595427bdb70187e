package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.CommentDetailResponse;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

/**
 * Answer to a comment request (sub-command 0x0e, BBBuzzCommentRequestQueue): stores the item's
 * newer comments and its comment version, then posts "on_buzz_comment_arrival" with the item id.
 */
public final class BuzzCommentDetailProcessor extends BaseBuzzProcessor {

    @Override
    public void handlePacket(byte[] data, int offset, int length) throws Exception {
        CommentDetailResponse response = MediaProtocol.wire.parseFrom(data, offset, length, CommentDetailResponse.class);
        BuzzCommentStore.store(response.item_id, response.comments, response.version);
        EventBus2.getNetworkBus().postEvent("on_buzz_comment_arrival", new BusEvent(response.item_id));
    }

    @Override
    public int getCommand() {
        // Sub-command 0x0e inside buzz command 0xa5, as the request.
        return 0x0e;
    }
}
