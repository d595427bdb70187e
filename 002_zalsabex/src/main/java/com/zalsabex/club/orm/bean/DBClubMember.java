package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row per member of a club, keyed by "clubId_userId". type is the member's role (0 member,
 * 1 admin, 2 owner); opt holds the member's own switches (bit 1 notifications on, bit 2 silent).
 */
@DatabaseTable(tableName = "bb_club_member")
public class DBClubMember
{
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_TYPE = "type";
    public static final int MEMBER_STATE_ADMIN = 1;

    private static final int OPT_NOTIFICATION_ON = 1;
    private static final int OPT_SILENT = 2;

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private int clubId;

    @DatabaseField
    private int userId;

    @DatabaseField(columnName = FIELD_TYPE)
    private int type;

    @DatabaseField
    private int opt;

    @DatabaseField(columnName = FIELD_STATUS)
    private int status;

    @DatabaseField
    private int addTime;

    @DatabaseField
    private int titleLevel;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBClubMember()
    {
    }

    public DBClubMember(int clubId, int userId)
    {
        this.clubId = clubId;
        this.userId = userId;
        this.id = clubId + "_" + userId;
    }

    public String getId()
    {
        return id;
    }

    public int getClubId()
    {
        return clubId;
    }

    public int getUserId()
    {
        return userId;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * The member's role, compared with MEMBER_STATE_ADMIN.
     */
    public int getMemberState()
    {
        return type;
    }

    public int getOpt()
    {
        return opt;
    }

    public void setOpt(int opt)
    {
        this.opt = opt;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setAddTime(int addTime)
    {
        this.addTime = addTime;
    }

    public int getTitleLevel()
    {
        return titleLevel;
    }

    public boolean isMyNotificationOn()
    {
        return (opt & OPT_NOTIFICATION_ON) != 0;
    }

    public boolean isSilentMode()
    {
        return (opt & OPT_SILENT) != 0;
    }

    /**
     * Silent mode: notifications stay on, without sound.
     */
    public void setSilence()
    {
        opt |= OPT_NOTIFICATION_ON | OPT_SILENT;
    }
}
