package com.zalsabex.buzz.manager;

import com.renvemex.network.tcp.SubCommandPacket;
import com.sellevel.dailylife.AddCircle$Builder;
import com.sellevel.dailylife.AddCircleMember$Builder;
import com.sellevel.dailylife.Circle$Builder;
import com.sellevel.dailylife.CommentInfo$Builder;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyAddressInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DeleteComment$Builder;
import com.sellevel.dailylife.DeleteDailyItem$Builder;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.PostComment$Builder;
import com.sellevel.dailylife.PostDailyItem$Builder;
import com.sellevel.dailylife.RemoveCircle$Builder;
import com.sellevel.dailylife.RemoveCircleMember$Builder;
import com.sellevel.dailylife.RequestCircles$Builder;
import com.sellevel.dailylife.RequestCommentDetail$Builder;
import com.sellevel.dailylife.RequestDailyItems$Builder;
import com.sellevel.dailylife.RequestIDList$Builder;
import com.sellevel.dailylife.RequestPublicAccountItem$Builder;
import com.sellevel.dailylife.UpdateCircleInfo$Builder;
import com.squareup.wire.Message;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.net.TcpClient;
import com.veltenex.location.LocationInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;

import android.text.TextUtils;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the buzz (daily life) requests to the server: each one is a sub-command packet of the
 * buzz command 0xa5 whose body is the request message. Every method returns false when the
 * packet could not be sent (no connection), true once it is on its way; the answers arrive
 * through BuzzCommandHandler.
 */
public final class BBBuzzNetworkAction {

    /** The buzz command, the same one BuzzCommandHandler answers. */
    private static final int COMMAND = 0xa5;

    // Request sub-commands of the buzz command; 0x01 and 0x03 are the server's notifications.
    static final int SUB_REQUEST_ID_LIST = 0x04;
    static final int SUB_REQUEST_ITEMS = 0x05;
    static final int SUB_DELETE_ITEM = 0x06;
    static final int SUB_REQUEST_CIRCLES = 0x07;
    static final int SUB_ADD_CIRCLE = 0x08;
    static final int SUB_UPDATE_CIRCLE = 0x09;
    static final int SUB_REMOVE_CIRCLE = 0x0a;
    static final int SUB_ADD_CIRCLE_MEMBER = 0x0b;
    static final int SUB_REMOVE_CIRCLE_MEMBER = 0x0c;
    static final int SUB_REQUEST_PUBLIC_ACCOUNT_ITEMS = 0x0d;
    static final int SUB_REQUEST_COMMENT_DETAIL = 0x0e;
    static final int SUB_POST_ITEM = 0x0f;
    static final int SUB_POST_COMMENT = 0x10;
    static final int SUB_DELETE_COMMENT = 0x12;

    private static BBBuzzNetworkAction sInstance;

    private BBBuzzNetworkAction() {
    }

    public static synchronized BBBuzzNetworkAction getInstance() {
        if (sInstance == null) {
            sInstance = new BBBuzzNetworkAction();
        }
        return sInstance;
    }

    private static boolean send(int subCommand, Message message) {
        Logger.debug("buzz request %d: %s", subCommand, message);
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(COMMAND, subCommand, message.toByteArray()));
    }

    /** Asks for the content of the given items. */
    public boolean requestItemContentList(RequestId requestId, List<Long> itemIds) {
        RequestDailyItems$Builder builder = new RequestDailyItems$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.item_ids = new ArrayList<Long>(itemIds);
        return send(SUB_REQUEST_ITEMS, builder.build());
    }

    /**
     * Asks for the ids of the friends' timeline, starting after the cursor (null: the newest) and
     * at most count of them.
     */
    public boolean requestItemIdList(RequestId requestId, Cursor cursor, int count) {
        RequestIDList$Builder builder = new RequestIDList$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.cursor_info = cursor;
        builder.item_count = count;
        return send(SUB_REQUEST_ID_LIST, builder.build());
    }

    /** Asks for the ids of one user's items, starting after the cursor (null: the newest). */
    public boolean requestUserItemList(RequestId requestId, int userId, Cursor cursor, int count) {
        RequestIDList$Builder builder = new RequestIDList$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.cursor_info = cursor;
        builder.item_count = count;
        builder.buddy_id = userId;
        return send(SUB_REQUEST_ID_LIST, builder.build());
    }

    /**
     * Asks for the public accounts' items of the given country (or "test"), newer than the
     * version last taken in.
     */
    public boolean requestPublicAccountItemList(RequestId requestId, String country) {
        RequestPublicAccountItem$Builder builder = new RequestPublicAccountItem$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.country = country;
        builder.version = DailyLifeManager.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_VERSION", 0);
        return send(SUB_REQUEST_PUBLIC_ACCOUNT_ITEMS, builder.build());
    }

    public boolean deletePostItem(RequestId requestId, long itemId) {
        DeleteDailyItem$Builder builder = new DeleteDailyItem$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.item_id = itemId;
        return send(SUB_DELETE_ITEM, builder.build());
    }

    /** Asks for all of the user's circles. */
    public boolean syncCircle(RequestId requestId) {
        RequestCircles$Builder builder = new RequestCircles$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.version = 0;
        return send(SUB_REQUEST_CIRCLES, builder.build());
    }

    public boolean createCircle(RequestId requestId, String name, List<Integer> userIds) {
        Circle$Builder circle = new Circle$Builder();
        circle.name = name;
        circle.id = 0;
        circle.version = 0;
        circle.user_ids = new ArrayList<Integer>(userIds);
        AddCircle$Builder builder = new AddCircle$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.circle = circle.build();
        return send(SUB_ADD_CIRCLE, builder.build());
    }

    /** Sends the circle's new name. */
    public boolean updateCircleInfo(RequestId requestId, BBBuzzCircleInfo circleInfo) {
        Circle$Builder circle = new Circle$Builder();
        circle.id = circleInfo.getCircleId();
        circle.name = circleInfo.getCircleName();
        circle.version = 0;
        UpdateCircleInfo$Builder builder = new UpdateCircleInfo$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.circle = circle.build();
        return send(SUB_UPDATE_CIRCLE, builder.build());
    }

    public boolean removeCircle(RequestId requestId, int circleId) {
        List<Integer> circleIds = new ArrayList<Integer>();
        circleIds.add(circleId);
        RemoveCircle$Builder builder = new RemoveCircle$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.circle_ids = circleIds;
        return send(SUB_REMOVE_CIRCLE, builder.build());
    }

    public boolean addCircleMembers(RequestId requestId, List<Integer> userIds, int circleId) {
        AddCircleMember$Builder builder = new AddCircleMember$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.circle_id = circleId;
        builder.user_ids = new ArrayList<Integer>(userIds);
        return send(SUB_ADD_CIRCLE_MEMBER, builder.build());
    }

    public boolean removeCircleMembers(RequestId requestId, List<Integer> userIds, int circleId) {
        RemoveCircleMember$Builder builder = new RemoveCircleMember$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.circle_id = circleId;
        builder.user_ids = new ArrayList<Integer>(userIds);
        return send(SUB_REMOVE_CIRCLE_MEMBER, builder.build());
    }

    /** Asks for the item's comments newer than the given comment version. */
    public boolean requestCommentDetail(RequestId requestId, long itemId, int commentVersion) {
        RequestCommentDetail$Builder builder = new RequestCommentDetail$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.item_id = itemId;
        builder.version = commentVersion;
        return send(SUB_REQUEST_COMMENT_DETAIL, builder.build());
    }

    /**
     * Posts the user's item: its text, share mode, mentions, media (file id as the name, memo and
     * tags), place and time, and the circles it is shared with.
     */
    public boolean postItem(RequestId requestId, BBBuzzItemInfo itemInfo) {
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        for (BBBuzzMediaInfo media : itemInfo.getReadonlyMediaList()) {
            PhotoInfo$Builder photo = new PhotoInfo$Builder();
            photo.name = ByteString.encodeUtf8(media.getFileId() != null ? media.getFileId() : "");
            photo.memo = media.getMemo();
            photo.meta_tag = media.getMetaTag();
            photo.sub_meta_tag = media.getSubMetaTag();
            photos.add(photo.build());
        }
        LocationInfo place = itemInfo.getLocationInfo();
        DailyAddressInfo$Builder address = new DailyAddressInfo$Builder();
        address.latitude = (float) place.latitude;
        address.longitude = (float) place.longitude;
        address.city = place.city;
        address.formatted_address = place.formattedAddress;
        DailyBasicInfo$Builder basic = new DailyBasicInfo$Builder();
        basic.address = address.build();
        basic.timestamp = itemInfo.getTimeStamp();

        DailyItem$Builder item = new DailyItem$Builder();
        item.item_id = itemInfo.getItemId();
        item.memo = itemInfo.getMemo();
        item.share_mode = itemInfo.getShareMode();
        item.mention_user_ids = itemInfo.getMentionUserIds();
        item.photo_info = photos;
        item.basic_info = basic.build();

        List<Integer> circleIds = new ArrayList<Integer>();
        if (!TextUtils.isEmpty(itemInfo.getStringCircleIds())) {
            for (String id : itemInfo.getStringCircleIds().split(",")) {
                try {
                    circleIds.add(Integer.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    // skip a malformed id
                }
            }
        }

        PostDailyItem$Builder builder = new PostDailyItem$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.item = item.build();
        builder.circle_ids = circleIds;
        return send(SUB_POST_ITEM, builder.build());
    }

    /** Deletes one of the user's comments. */
    public boolean deleteComment(RequestId requestId, Long commentId) {
        DeleteComment$Builder builder = new DeleteComment$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.comment_id = commentId;
        return send(SUB_DELETE_COMMENT, builder.build());
    }

    /** Posts the user's comment on its item. */
    public boolean postComment(RequestId requestId, BBBuzzCommentInfo commentInfo) {
        CommentInfo$Builder comment = new CommentInfo$Builder();
        comment.action = commentInfo.getAction();
        comment.content = commentInfo.getComment() != null ? ByteString.of(commentInfo.getComment()) : ByteString.EMPTY;
        comment.timestamp = commentInfo.getTimestamp();
        if (commentInfo.getReplyUserId() != 0) {
            comment.reply_to_user_id = commentInfo.getReplyUserId();
        }
        PostComment$Builder builder = new PostComment$Builder();
        builder.request_id = requestId.getProtocolId();
        builder.item_id = commentInfo.getItemInfo().getItemId();
        builder.comment = comment.build();
        return send(SUB_POST_COMMENT, builder.build());
    }
}
