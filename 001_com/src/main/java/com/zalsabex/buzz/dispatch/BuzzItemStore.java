package com.zalsabex.buzz.dispatch;

import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.PhotoInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;

/**
 * Keeps a buzz item the server sent in the buzz database, as a posted item of its poster: its
 * text, time, place, audience, tagged users and media (an item with media is of type 1, a text
 * item of type 0).
 */
final class BuzzItemStore {

    private BuzzItemStore() {
    }

    static BBBuzzItemInfo store(int userId, DailyItem daily) {
        BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(daily.item_id);
        if (itemInfo == null) {
            itemInfo = new BBBuzzItemInfo(daily.item_id);
        }
        itemInfo.setUserId(userId);
        itemInfo.setMemo(daily.memo);
        if (daily.share_mode != null) {
            itemInfo.setShareMode(daily.share_mode);
        }
        if (daily.mention_user_ids != null && !daily.mention_user_ids.isEmpty()) {
            itemInfo.setMentionUserIds(daily.mention_user_ids);
        }
        if (daily.basic_info != null) {
            if (daily.basic_info.timestamp != null) {
                itemInfo.setTimeStamp(daily.basic_info.timestamp);
            }
            if (daily.basic_info.address != null && daily.basic_info.address.latitude != null
                    && daily.basic_info.address.longitude != null) {
                itemInfo.setLatitude(daily.basic_info.address.latitude);
                itemInfo.setLongitude(daily.basic_info.address.longitude);
            }
        }
        boolean hasMedia = daily.photo_info != null && !daily.photo_info.isEmpty();
        if (hasMedia && itemInfo.getReadonlyMediaList().isEmpty()) {
            for (PhotoInfo photo : daily.photo_info) {
                BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
                mediaInfo.setFileId(photo.name != null ? photo.name.utf8() : "");
                mediaInfo.setMemo(photo.memo);
                mediaInfo.setMetaTag(photo.meta_tag);
                mediaInfo.setSubMetaTag(photo.sub_meta_tag);
                mediaInfo.setItemInfo(itemInfo);
                itemInfo.addMediaInfo(mediaInfo);
            }
        }
        itemInfo.setItemType(hasMedia ? 1 : 0);
        itemInfo.setItemState(BBBuzzItemInfo.STATE_POSTED);
        BBBuzzItemManager.getInstance().save(itemInfo);
        return itemInfo;
    }
}
