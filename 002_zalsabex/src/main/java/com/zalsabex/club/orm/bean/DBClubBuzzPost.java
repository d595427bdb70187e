/*
 * Maps one club buzz post to an ORMLite row keyed by "clubId_buzzId". Both data constructors copy
 * the raw content bytes and parse them with BTClubBuzzPostCommonInfo into memo, address, itemType
 * and the mentioned users. The mentioned users are stored as a pipe-joined string. The post's
 * comments are the DBClubBuzzCommentInfo rows whose itemInfo points here, reached through the
 * foreign collection, and isCommentOutDated reports whether a newer server comment version has
 * appeared.
 */
package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Buzz;

import android.text.TextUtils;

import bee.club.cmd.ClubBuzzSysMsg;

import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.location.LocationInfo;
import com.veltenex.model.PasswordModel;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "db_club_buzz_post")
public class DBClubBuzzPost
{
    public static long NEW_POST_BASE_ID = Long.MAX_VALUE - 1000;
    public static final String FIELD_NAME_COMMENTS = "commentInfos";
    public static final String FIELD_REQUEST_ID = "requestId";
    public static final String FIELD_BUZZ_ID = "buzzId";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CLUB_CTIME = "ctime";
    public static final String FIELD_CLUB_ID = "club_id";
    /**
     * Static, so GameContext must be ready before this class is first used.
     */
    private static Logger mLogger = GameContext.getInstance().getLogger();

    public DBClubBuzzPost()
    {
    }
    
    public DBClubBuzzPost(long buzzId, int clubId)
    {
        this.buzzId = buzzId;
        this.clubId = clubId;
        this.id = composeId(this.clubId, this.buzzId);
    }
    
    /**
     * serverCommentVersion is not copied here and stays 0, unlike in the ClubBuzzSysMsg
     * constructor.
     */
    public DBClubBuzzPost(Buzz buzz) {
        this.buzzId = buzz.buzzid;
        this.clubId = buzz.clubid;
        this.id = composeId(this.clubId, this.buzzId);
        this.userId = buzz.userid;
        this.content = buzz.content.toByteArray();
        BTClubBuzzPostCommonInfo info = BTClubBuzzPostCommonInfo.parseBuzzContent(content);
        this.memo = info.memo;
        this.address = info.address;
        this.itemType = info.itemType;
        this.setMentionUserIds(info.mentionUserIds);
        this.ctime = buzz.ctime;
        // timestamp starts equal to the creation time and can later change through setTimestamp,
        // while ctime has no setter.
        this.timestamp = ctime;
    }

    public DBClubBuzzPost(ClubBuzzSysMsg msg)
    {
        this.clubId = msg.ClubId;
        this.buzzId = msg.Buzzid;
        this.id = composeId(this.clubId, this.buzzId);
        this.userId = msg.OpId;
        this.content = msg.BuzzInfo.content.toByteArray();
        BTClubBuzzPostCommonInfo info = BTClubBuzzPostCommonInfo.parseBuzzContent(msg.BuzzInfo.content.toByteArray());
        this.memo = info.memo;
        this.address = info.address;
        this.itemType = info.itemType;
        this.setMentionUserIds(info.mentionUserIds);
        this.ctime = msg.Timestamp;
        this.timestamp = ctime;
        // A missing commentversion is stored as 0, so any positive server version makes
        // isCommentOutDated true.
        this.serverCommentVersion = (msg.BuzzInfo.commentversion == null ? 0 : msg.BuzzInfo.commentversion);
    }

    @DatabaseField(id = true)
    private String id;
    
    @DatabaseField
    private long buzzId;

    // common buzz info
    @DatabaseField(columnName = "club_id")
    private int clubId;

    @DatabaseField
    private int userId;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;
    
    
    // post management info

    @DatabaseField
    private int status;
    
    @DatabaseField(columnName = "ctime")
    private int ctime;

    @DatabaseField
    private int timestamp;

    @DatabaseField
    private int updateTime;

    // post comments
    @ForeignCollectionField(columnName = FIELD_NAME_COMMENTS, foreignFieldName = "itemInfo")
    private ForeignCollection<DBClubBuzzCommentInfo> commentInfos;

    @DatabaseField(columnName="mention_user")
    private String mentionUserIds;
    
    @DatabaseField
    private String memo;

    @DatabaseField
    private String address;

    @DatabaseField(defaultValue="0")
    private int itemType;

    @DatabaseField
    private int localCommentVersion;
    
    @DatabaseField
    private int serverCommentVersion;
    
    @DatabaseField
    private String requestId;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public long getBuzzId() {
        return buzzId;
    }

    public void setBuzzId(long buzzId) {
        this.buzzId = buzzId;
    }

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCtime() {
        return ctime;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Joins the ids with '|', so [3, 8, 15] becomes "3|8|15". Null or empty input stores "", which
     * getMentionUserIds reads back as null.
     */
    public void setMentionUserIds(List<Integer> uids)
    {
        if(uids != null && uids.size() > 0)
        {
            StringBuilder b = new StringBuilder();
            String seperater = "";
            for(int uid : uids)
            {
                b.append(seperater).append(uid);
                seperater = "|";
            }
            this.mentionUserIds = b.toString();
        }else
            this.mentionUserIds = "";
    }
    
    /**
     * Returns null instead of an empty list when nothing is stored, and skips the poster's own id
     * and any entry that is not a number. Example with userId 8: "3|8|x" gives [3], and "|" splits
     * into no items and gives null.
     */
    public List<Integer> getMentionUserIds()
    {
        List<Integer> uids = null;
        if(!TextUtils.isEmpty(mentionUserIds))
        {
            // The pipe is escaped because split takes a regular expression.
            String[] items = mentionUserIds.split("\\|");
            if( items.length > 0)
            {
                uids = new ArrayList<Integer>(items.length);
                for(String item : items)
                {
                    try
                    {
                        Integer uid = Integer.valueOf(item);
                        if( uid.equals(this.userId)  == false)
                        {
                            uids.add(uid);
                        }
                    }catch( NumberFormatException e )
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return uids;
    }
    
    /**
     * Returns null when no address is stored. Otherwise each call parses a new LocationInfo from
     * the stored transfer string.
     */
    public LocationInfo getAddress(){
        LocationInfo info = null;
        if( TextUtils.isEmpty(address) == false)
        {
            info = new LocationInfo();
            info.fromTransferString(this.address);
        }
        
        return info;
    }
    
    /**
     * Only serverCommentVersion is compared, and localCommentVersion is not consulted. Example:
     * stored 3 against 4 is out of date, and 4 against 4 is not.
     */
    public boolean isCommentOutDated(int serverVersion)
    {
        return this.serverCommentVersion < serverVersion;
    }
    
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    /**
     * Equality rests on the composed id alone, so two posts with the same club and buzz ids match
     * whatever their other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof DBClubBuzzPost)
        {
            return ((DBClubBuzzPost) o).getId().equals(this.id);
        }
        return false;
    }

    private String composeId(int clubId, long buzzId) {
        return String.valueOf(clubId) + "_" + String.valueOf(buzzId);
    }

    /**
     * Changes only the id, while the buzzId and clubId fields keep their values.
     */
    public void setId(int clubId, long buzzId) {
        this.id = composeId(clubId, buzzId);
    }
    
    public int getServerCommentVersion() {
        return serverCommentVersion;
    }

    public void setServerCommentVersion(int last_comment_version) {
        this.serverCommentVersion = last_comment_version;
    }

    public int getLocalCommentVersion() {
        return localCommentVersion;
    }

    public void setLocalCommentVersion(int localVersion) {
        this.localCommentVersion = localVersion;
    }
    
    /**
     * Stores the token of the given PasswordModel as the request id, and a null argument throws
     * NullPointerException.
     */
    public void setRequestId(PasswordModel password)
    {
        requestId = password.getToken();
    }
    
    public String getRequestId()
    {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
