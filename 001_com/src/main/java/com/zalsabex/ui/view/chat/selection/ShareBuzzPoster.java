/*
 * Turns content shared into the app into a buzz post. onPost gives the item ids from a fresh
 * RequestId and sets the common fields, then the type code picks text, image, link or club
 * content. After that the item is refreshed, given the current location when there is one, and
 * saved. It is then announced by id, queued for sending and confirmed with a toast.
 */
package com.zalsabex.ui.view.chat.selection;

import android.location.Location;
import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.ui.view.chat.share.ChatItemPostListener;
import com.veltenex.data.RequestId;
import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.permission.PermissionCheckException;

final class ShareBuzzPoster implements ChatItemPostListener
{

    ShareBuzzPoster(ChatAdapter adapter)
    {
        owner= adapter;
    }

    @Override
    public final void onPost(Object item, int type)
    {
        // The RequestId's id becomes both ids of the item and is the key used when queuing at the
        // end.
        RequestId requestId = new RequestId();
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId.getId());
        itemInfo.setItemId(requestId.getId());
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(3);
        // Type codes 0, 8, 9 and 11 are handled; any other code posts an item with no memo, item
        // type or media.
        switch(type) {

            case 0: // '\0'
                // Type 0 expects a String memo; any other object throws ClassCastException.
                itemInfo.setMemo((String) item);
                itemInfo.setItemType(0);
                break;

            case 8: // '\b'
                // Type 8: the caption becomes the memo, and one media entry tagged img points at
                // the image file id.
                ImageShareMessage imageMessage = (ImageShareMessage)item;
                itemInfo.setMemo(imageMessage.getCaption());
                itemInfo.setItemType(1);
                BBBuzzMediaInfo imageMediaInfo = new BBBuzzMediaInfo();
                imageMediaInfo.setFileId(imageMessage.getFileId());
                imageMediaInfo.setMetaTag("img");
                imageMediaInfo.setSubMetaTag("img");
                // When the clipboard helper holds non-empty last text, that text is logged with
                // this user's id under share_buzz_img_from_partner_app and stored as the item's
                // app id. With empty text, no app id is set.
                if(!TextUtils.isEmpty((ClipboardHelper.getInstance().getLastTextOrEmpty()))) {
                    Logger.logEvent((ClipboardHelper.getInstance().getLastTextOrEmpty()), "share_buzz_img_from_partner_app", MyInfoManager.getMyUserId());
                    itemInfo.setAppId(ClipboardHelper.getInstance().getLastTextOrEmpty());
                }
                imageMediaInfo.setItemInfo(itemInfo);
                itemInfo.addMediaInfo(imageMediaInfo);
                break;

            case 9: // '\t'
                LinkEntry linkEntry = (LinkEntry)item;
                String s = linkEntry.getComment();
                // Cuts comments longer than 1000 characters: a 1200-character comment becomes
                // 1000, while one of exactly 1000 is kept whole. A null comment throws here.
                if(s.length() > 1000)
                    s = s.substring(0, 1000);
                itemInfo.setMemo(s);
                itemInfo.setItemType(5);
                BBBuzzMediaInfo urlMediaInfo = new BBBuzzMediaInfo();
                // Transfer copy built from title, image url, description, url and source id only.
                LinkEntry transferEntry = new LinkEntry(linkEntry.getTitle(), linkEntry.getImageUrl(), linkEntry.getDescription(), linkEntry.getUrl(), linkEntry.getSourceId());
                urlMediaInfo.setMemo(transferEntry.toTransferString());
                urlMediaInfo.setMetaTag("url");
                // Video links get the sub tag video; other links leave the sub tag unset.
                if(linkEntry.isVideo())
                    urlMediaInfo.setSubMetaTag("video");
                urlMediaInfo.setItemInfo(itemInfo);
                itemInfo.addMediaInfo(urlMediaInfo);
                break;

            case 11: // '\013'
                // Type 11: the club comment becomes the memo, and one media entry tagged club
                // carries the whole club info as a transfer string.
                BBClubShareInfo clubShareInfo = (BBClubShareInfo)item;
                itemInfo.setMemo(clubShareInfo.getComment());
                itemInfo.setItemType(7);
                BBBuzzMediaInfo clubMediaInfo = new BBBuzzMediaInfo();
                clubMediaInfo.setMemo(clubShareInfo.toTransferString());
                clubMediaInfo.setMetaTag("club");
                clubMediaInfo.setItemInfo(itemInfo);
                itemInfo.addMediaInfo(clubMediaInfo);
                break;
        }
        // refresh is called before the location and save steps, so it sees the item without
        // coordinates.
        BBBuzzItemManager.getInstance().refresh(itemInfo);
        Location location  = null;
        try {
            if(false)
                throw (PermissionCheckException) null;
            // If the permission check throws, the exception is logged and the item is posted
            // without coordinates.
            location = LocationService.getInstance().getLocation();
        }
        catch(PermissionCheckException e) {
            Logger.logException(e);
        }

        // Coordinates are set only when a location is returned; otherwise they keep the values
        // BBBuzzItemInfo starts with.
        if(location != null)
        {
            itemInfo.setLongitude(location.getLongitude());
            itemInfo.setLatitude(location.getLatitude());
        }
        BBBuzzItemManager.getInstance().save(itemInfo);
        // Listeners learn the item id before the item enters the sending queue.
        BBUIDLNotificationManager.getInstance().onItemPosting().fire(Long.valueOf(itemInfo.getItemId()));
        BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
        // Stores 3 under share_mode, matching setShareMode above, then shows the posted toast.
        DailyLifeManager.getInstance()._setInt("share_mode", 3);
        ToastManager.showToast(ResourceUtil.getString(R.string.label_post_words));
    }

    final ChatAdapter owner;
}
