package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A club buzz notice for the user: someone (opId) posted (type 0) or commented (type 1) on a post
 * of the club. content is the post's buzz content.
 */
@DatabaseTable(tableName = "bb_club_buzz_my_message")
public class DBClubBuzzMyMessage
{
    public static final String FIELD_CLUB_ID = "club_id";
    public static final String FIELD_BUZZ_ID = "buzz_id";

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = FIELD_CLUB_ID)
    private int clubId;

    @DatabaseField(columnName = FIELD_BUZZ_ID)
    private long buzzId;

    @DatabaseField
    private int opId;

    @DatabaseField
    private int timeStamp;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField
    private int type;

    @DatabaseField
    private long commentId;

    @DatabaseField
    private int commentType;

    @DatabaseField
    private int replyUserId;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBClubBuzzMyMessage()
    {
    }

    public void setClubId(int clubId)
    {
        this.clubId = clubId;
    }

    public void setBuzzId(long buzzId)
    {
        this.buzzId = buzzId;
    }

    public void setOpId(int opId)
    {
        this.opId = opId;
    }

    public void setTimeStamp(int timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public byte[] getContent()
    {
        return content;
    }

    public void setContent(byte[] content)
    {
        this.content = content;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType)
    {
        this.commentType = commentType;
    }

    public void setReplyUserId(int replyUserId)
    {
        this.replyUserId = replyUserId;
    }
}
