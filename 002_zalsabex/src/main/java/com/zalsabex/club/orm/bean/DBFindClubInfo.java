package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Club;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A club found nearby (look-around), with the place it is bound to.
 */
@DatabaseTable(tableName = "bb_find_club_info")
public class DBFindClubInfo
{
    @DatabaseField(id = true, columnName = "clubid")
    private int clubId;

    @DatabaseField
    private long poiId;

    /**
     * No-argument constructor for ORMLite.
     */
    public DBFindClubInfo()
    {
    }

    public DBFindClubInfo(int clubId, long poiId)
    {
        this.clubId = clubId;
        this.poiId = poiId;
    }

    public DBFindClubInfo(Club club)
    {
        clubId = club.clubid == null ? 0 : club.clubid;
        poiId = club.poiid == null ? 0 : club.poiid;
    }

    public int getClubId()
    {
        return clubId;
    }

    public void setClubId(int clubId)
    {
        this.clubId = clubId;
    }

    public long getPoiId()
    {
        return poiId;
    }
}
