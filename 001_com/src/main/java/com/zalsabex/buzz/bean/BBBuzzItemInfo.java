package com.zalsabex.buzz.bean;

import android.text.TextUtils;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.location.LocationInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One buzz (a post of the feed) by item id, with its media (photos, voice note, shared links) and
 * its comments and likes. itemState 0 is posted, 1 is still sending, 2 failed to send. An item
 * known only by id (from a nearby list) has no timestamp yet and is not complete.
 */
@DatabaseTable(tableName = "bb_buzz_item")
public class BBBuzzItemInfo
{
    public static final String FIELD_ITEM_ID = "item_id";
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_ITEM_STATE = "item_state";

    public static final int STATE_POSTED = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_FAILED = 2;

    @DatabaseField(id = true, columnName = FIELD_ITEM_ID)
    private long itemId;

    @DatabaseField(columnName = FIELD_USER_ID)
    private int userId;

    @DatabaseField
    private int clubId;

    @DatabaseField
    private String clubName;

    @DatabaseField
    private long clubAvatarId;

    @DatabaseField
    private String appId;

    @DatabaseField
    private int itemType;

    @DatabaseField(columnName = FIELD_ITEM_STATE)
    private int itemState;

    @DatabaseField
    private int shareMode;

    @DatabaseField(columnName = FIELD_TIMESTAMP)
    private int timeStamp;

    @DatabaseField
    private String memo;

    @DatabaseField
    private String option;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    /**
     * The place of the post as LocationInfo's transfer string, or null.
     */
    @DatabaseField
    private String location;

    @DatabaseField
    private String mentionUserIds;

    @DatabaseField
    private String circleIds;

    @DatabaseField
    private int voiceLength;

    @DatabaseField
    private int commentVersion;

    @DatabaseField
    private int lastRequestComment;

    @ForeignCollectionField(eager = true, foreignFieldName = "itemInfo")
    private ForeignCollection<BBBuzzMediaInfo> mediaInfos;

    @ForeignCollectionField(eager = true, foreignFieldName = "itemInfo")
    private ForeignCollection<BBBuzzCommentInfo> commentInfos;

    /**
     * Media added to an item not yet stored; the DAO stores them with the item.
     */
    private final List<BBBuzzMediaInfo> pendingMedia = new ArrayList<BBBuzzMediaInfo>();

    private BBUserInfo userInfo;
    private boolean isMyBuddy;
    private LocationInfo locationInfo;

    /**
     * No-argument constructor for ORMLite.
     */
    public BBBuzzItemInfo()
    {
    }

    public BBBuzzItemInfo(long itemId)
    {
        this.itemId = itemId;
    }

    public long getItemId()
    {
        return itemId;
    }

    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public int getClubId()
    {
        return clubId;
    }

    public void setClubId(int clubId)
    {
        this.clubId = clubId;
    }

    public void setClubName(String clubName)
    {
        this.clubName = clubName;
    }

    public void setClubAvatarId(long clubAvatarId)
    {
        this.clubAvatarId = clubAvatarId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public int getItemState()
    {
        return itemState;
    }

    public void setItemState(int itemState)
    {
        this.itemState = itemState;
    }

    public boolean isFailed()
    {
        return itemState == STATE_FAILED;
    }

    /**
     * True once the item's content has arrived from the server (or was posted here).
     */
    public boolean isComplete()
    {
        return timeStamp != 0;
    }

    public int getShareMode()
    {
        return shareMode;
    }

    public void setShareMode(int shareMode)
    {
        this.shareMode = shareMode;
    }

    public int getTimeStamp()
    {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public String getOption()
    {
        return option;
    }

    public void setOption(String option)
    {
        this.option = option;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    /**
     * Reads the stored place into the LocationInfo that getLocationInfo returns.
     */
    public void parseInfo()
    {
        locationInfo = new LocationInfo();
        if (!TextUtils.isEmpty(location))
        {
            locationInfo.fromTransferString(location);
        }
        else
        {
            locationInfo.latitude = latitude;
            locationInfo.longitude = longitude;
        }
    }

    /**
     * The place picked for the post; stored as its transfer string.
     */
    public void setLocationInfo(LocationInfo locationInfo)
    {
        this.locationInfo = locationInfo;
        this.location = locationInfo.toTransferString();
    }

    /**
     * Never null: without a stored place it holds only the coordinates.
     */
    public LocationInfo getLocationInfo()
    {
        if (locationInfo == null)
        {
            parseInfo();
        }
        return locationInfo;
    }

    /**
     * Stored joined with '|'; null when none are stored. The author's own id is left out.
     */
    public List<Integer> getMentionUserIds()
    {
        if (TextUtils.isEmpty(mentionUserIds))
        {
            return null;
        }
        List<Integer> uids = new ArrayList<Integer>();
        for (String item : mentionUserIds.split("\\|"))
        {
            try {
                Integer uid = Integer.valueOf(item);
                if (uid != userId)
                {
                    uids.add(uid);
                }
            } catch (NumberFormatException e) {
                // skip a malformed id
            }
        }
        return uids;
    }

    /**
     * Keeps the tagged buddies joined with '|', as getMentionUserIds reads them.
     */
    public void setMentionUserIds(List<Integer> userIds)
    {
        this.mentionUserIds = TextUtils.join("|", userIds);
    }

    /**
     * The circles the item is shared with, as the string the circle picker keeps.
     */
    public String getStringCircleIds()
    {
        return circleIds;
    }

    public void setStringCircleIds(String circleIds)
    {
        this.circleIds = circleIds;
    }

    /**
     * Keeps the circle ids joined with ','.
     */
    public void setCircleIds(List<Integer> ids)
    {
        this.circleIds = TextUtils.join(",", ids);
    }

    public int getVoiceLength()
    {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength)
    {
        this.voiceLength = voiceLength;
    }

    public int getCommentVersion()
    {
        return commentVersion;
    }

    public void setCommentVersion(int commentVersion)
    {
        this.commentVersion = commentVersion;
    }

    public void setLastRequestComment(int lastRequestComment)
    {
        this.lastRequestComment = lastRequestComment;
    }

    public boolean isFromClub()
    {
        return clubId != 0;
    }

    /**
     * Items posted on behalf of a public (service) account carry its app id.
     */
    public boolean isFromPublicAccount()
    {
        return !TextUtils.isEmpty(appId);
    }

    public void setIsMyBuddy(boolean isMyBuddy)
    {
        this.isMyBuddy = isMyBuddy;
    }

    /**
     * The author, looked up on first use when no one set it.
     */
    public BBUserInfo getUserInfo()
    {
        if (userInfo == null)
        {
            userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo)
    {
        this.userInfo = userInfo;
    }

    /**
     * Adds media to the item; they are stored when the item is saved.
     */
    public void addMediaInfo(BBBuzzMediaInfo mediaInfo)
    {
        mediaInfo.setItemInfo(this);
        pendingMedia.add(mediaInfo);
    }

    /**
     * The media not yet stored, for the DAO; cleared once they are.
     */
    public List<BBBuzzMediaInfo> takePendingMedia()
    {
        List<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>(pendingMedia);
        pendingMedia.clear();
        return list;
    }

    /**
     * Stored media first, then those added since; the list cannot be changed.
     */
    public Collection<BBBuzzMediaInfo> getReadonlyMediaList()
    {
        List<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>();
        if (mediaInfos != null)
        {
            list.addAll(mediaInfos);
        }
        list.addAll(pendingMedia);
        return Collections.unmodifiableList(list);
    }

    public Collection<BBBuzzCommentInfo> getReadonlyCommentList()
    {
        List<BBBuzzCommentInfo> list = new ArrayList<BBBuzzCommentInfo>();
        if (commentInfos != null)
        {
            list.addAll(commentInfos);
        }
        return Collections.unmodifiableList(list);
    }
}
