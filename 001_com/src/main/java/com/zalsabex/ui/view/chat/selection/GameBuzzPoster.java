/*
 * Builds a buzz post from game content and hands it to the buzz pipeline. onPost fills a
 * BBBuzzItemInfo whose ids come from a fresh RequestId, and the type code decides the memo and
 * media. It then refreshes the item in BBBuzzItemManager, adds the device location when one is
 * returned, and saves it. Next it fires the item-posting notification with the item id, queues the
 * item for sending under the same RequestId, records the share mode and shows a toast.
 */
package com.zalsabex.ui.view.chat.selection;

import android.location.Location;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.chat.share.ChatItemPostListener;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.GameImageData;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionCheckException;

final class GameBuzzPoster implements ChatItemPostListener
{

    GameBuzzPoster(GameShareHelper helper)
    {
        owner = helper;
    }

    @Override
    public final void onPost(Object item, int type)
    {
        // One RequestId supplies the info id, the item id and the key the sending queue gets, so
        // all three refer to the same post.
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId.getId());
        itemInfo.setItemId(requestId.getId());
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(3);
        // Only type codes 0, 7 and 10 add content; any other code leaves memo, item type and media
        // unset and still posts the item.
        switch (type) {

            case 0: // '\0'
                // Type 0 expects the item to be a String used as the memo; any other object throws
                // ClassCastException.
                itemInfo.setMemo((String) item);
                itemInfo.setItemType(0);
                break;

            case 7: // '\007'
                // Type 7: the image caption becomes the memo, and one media entry tagged
                // game.image refers to the file id and carries the whole image data as a transfer
                // string.
                GameImageData gameImageData = (GameImageData)item;
                itemInfo.setMemo(gameImageData.getCaption());
                BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
                mediaInfo.setFileId(gameImageData.getFileId());
                mediaInfo.setMetaTag("game.image");
                mediaInfo.setSubMetaTag("game.image");
                mediaInfo.setItemInfo(itemInfo);
                mediaInfo.setMemo(gameImageData.toTransferString());
                itemInfo.setItemType(4);
                itemInfo.addMediaInfo(mediaInfo);
                break;
            case 10: // '\n'
                GameSharingInfo sharingInfo = (GameSharingInfo)item;
                String s = sharingInfo.getComment();
                // Caps the comment at 1000 characters, so a 1500-character comment keeps
                // characters 0 to 999. A null comment throws NullPointerException here.
                if(s.length() > 1000)
                    s = s.substring(0, 1000);
                itemInfo.setMemo(s);
                itemInfo.setItemType(6);
                BBBuzzMediaInfo urlMediaInfo = new BBBuzzMediaInfo();
                // The transfer string comes from a new object built from only title, image url,
                // description, url, app id and payload.
                GameSharingInfo transferInfo = new GameSharingInfo(sharingInfo.getTitle(), sharingInfo.getImageUrl(), sharingInfo.getDescription(), sharingInfo.getUrl(), sharingInfo.getAppId(), sharingInfo.getPayload());
                urlMediaInfo.setMemo(transferInfo.toTransferString());
                urlMediaInfo.setMetaTag("game.url");
                urlMediaInfo.setItemInfo(itemInfo);
                itemInfo.addMediaInfo(urlMediaInfo);
                break;
        }
        // refresh runs before the location step, so it sees the item without coordinates.
        BBBuzzItemManager.getInstance().refresh(itemInfo);
        Location location = null;
        try {
            if(false)
                throw (PermissionCheckException) null;
            // If the permission check throws, the exception is logged and posting goes on without
            // coordinates.
            location = LocationService.getInstance().getLocation();
        }
        catch (PermissionCheckException e) {
           Logger.logException(e);
        }

        if (location != null)
        {
            itemInfo.setLongitude(location.getLongitude());
            itemInfo.setLatitude(location.getLatitude());
        }
        // After saving, listeners get the item id as a Long, and then the item is queued under the
        // RequestId created at the start.
        BBBuzzItemManager.getInstance().save(itemInfo);
        BBUIDLNotificationManager.getInstance().onItemPosting().fire(Long.valueOf(itemInfo.getItemId()));
        BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
        // Stores 3 under share_mode, the same value passed to setShareMode above.
        DailyLifeManager.getInstance()._setInt("share_mode", 3);
        ToastManager.showToast(ResourceUtil.getString(R.string.label_post_words));
    }

    final GameShareHelper owner;
}
