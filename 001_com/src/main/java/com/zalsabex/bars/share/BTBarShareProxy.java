package com.zalsabex.bars.share;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;

/**
 * Shares a bar thread or post the user just created to their buzz feed, when they asked for it
 * while writing it.
 */
public final class BTBarShareProxy {

    private BTBarShareProxy() {
    }

    /**
     * Posts a public forum-share buzz (item type 8) whose one media entry carries the share info
     * as its memo under "forum.share", the way the buzz cells read it: stored, announced as
     * posting and queued for sending under a new request id that is also the item id.
     */
    public static void shareThreadToBuzz(BuzzShareInfo info) {
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId.getId());
        itemInfo.setItemId(requestId.getId());
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(3);
        itemInfo.setMemo("");
        itemInfo.setItemType(8);
        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        mediaInfo.setMemo(info.toTransferString());
        mediaInfo.setMetaTag("forum.share");
        mediaInfo.setItemInfo(itemInfo);
        itemInfo.addMediaInfo(mediaInfo);
        BBBuzzItemManager.getInstance().refresh(itemInfo);
        BBBuzzItemManager.getInstance().save(itemInfo);
        BBUIDLNotificationManager.getInstance().onItemPosting().fire(Long.valueOf(itemInfo.getItemId()));
        BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
    }
}
