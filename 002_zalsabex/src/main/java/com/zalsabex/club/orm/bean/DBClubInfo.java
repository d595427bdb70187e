package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row per club the user knows (joined, invited or looked at); clubid is the primary key.
 * DataMapper fills it from the server's Club message.
 */
@DatabaseTable(tableName = "bb_club_info")
public class DBClubInfo
{
    /**
     * No-argument constructor for ORMLite. A fresh row is not on top and not under review.
     */
    public DBClubInfo()
    {
        isStayOnTop = false;
        underReview = false;
    }

    @DatabaseField(id = true, columnName = "clubid")
    private int clubId;

    @DatabaseField
    private long poiId;

    @DatabaseField
    private int ownerId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String iconIdsJson;

    @DatabaseField
    private String description;

    @DatabaseField
    private int version;

    @DatabaseField
    private int addtime;

    @DatabaseField
    private int buzzVersion;

    @DatabaseField
    private int opt;

    @DatabaseField
    private int status;

    @DatabaseField
    private int memberMax;

    @DatabaseField
    private int memberCount;

    @DatabaseField
    private int memberVersion;

    @DatabaseField
    private int adminMax;

    @DatabaseField
    private boolean isStayOnTop;

    @DatabaseField
    private boolean underReview;

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longtitude;

    @DatabaseField
    private int state;

    @DatabaseField
    private String audit_command;

    @DatabaseField
    private int activeDays;

    @DatabaseField
    private int level;

    @DatabaseField
    private long coverId;

    /**
     * The member titles by rank, kept as written by setTitles.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> titles;

    public int getClubId()
    {
        return clubId;
    }

    /** One club, however often it was read: the club list tells the clubs the user left by this. */
    @Override
    public boolean equals(Object other)
    {
        return other instanceof DBClubInfo && ((DBClubInfo) other).clubId == clubId;
    }

    @Override
    public int hashCode()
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

    public void setPoiId(long poiId)
    {
        this.poiId = poiId;
    }

    public int getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(int ownerId)
    {
        this.ownerId = ownerId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Never fails, because getIconIds falls back to [1].
     */
    public long getIcon()
    {
        return getIconIds().get(0);
    }

    /**
     * Stored as {"list":[...]}. Null, malformed or empty JSON give [1].
     */
    public List<Long> getIconIds()
    {
        List<Long> iconIds = new ArrayList<Long>();
        if (iconIdsJson != null)
        {
            try {
                JSONArray array = new JSONObject(iconIdsJson).getJSONArray("list");
                for (int i = 0; i < array.length(); i++)
                {
                    iconIds.add(array.getLong(i));
                }
            } catch (JSONException e) {
                // malformed json: fall back to the default icon below
            }
        }
        if (iconIds.size() <= 0)
        {
            iconIds.add(Long.valueOf(1));
        }
        return iconIds;
    }

    /**
     * A null list is stored as [1], the same default getIconIds returns.
     */
    public void setIconIds(List<Long> iconIds)
    {
        if (iconIds == null)
        {
            iconIds = new ArrayList<Long>();
            iconIds.add((long) 1);
        }
        try {
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(iconIds));
            iconIdsJson = data.toString();
        } catch (JSONException e) {
            // leave the stored icon ids unchanged
        }
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public int getAddtime()
    {
        return addtime;
    }

    public void setAddtime(int addtime)
    {
        this.addtime = addtime;
    }

    public int getBuzzVersion()
    {
        return buzzVersion;
    }

    public void setBuzzVersion(int buzzVersion)
    {
        this.buzzVersion = buzzVersion;
    }

    public int getOpt()
    {
        return opt;
    }

    public void setOpt(int opt)
    {
        this.opt = opt;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getMemberMax()
    {
        return memberMax;
    }

    public void setMemberMax(int memberMax)
    {
        this.memberMax = memberMax;
    }

    public int getMemberCount()
    {
        return memberCount;
    }

    /**
     * The count as the server sends it, a decimal string.
     */
    public void setMemberCount(String memberCount)
    {
        this.memberCount = Integer.parseInt(memberCount);
    }

    public int getMemberVersion()
    {
        return memberVersion;
    }

    public void setMemberVersion(int memberVersion)
    {
        this.memberVersion = memberVersion;
    }

    public int getAdminMax()
    {
        return adminMax;
    }

    public void setAdminMax(int adminMax)
    {
        this.adminMax = adminMax;
    }

    public boolean isStayOnTop()
    {
        return isStayOnTop;
    }

    public void setStayOnTop(boolean stayOnTop)
    {
        this.isStayOnTop = stayOnTop;
    }

    public boolean isUnderReview()
    {
        return underReview;
    }

    public void setUnderReview(boolean underReview)
    {
        this.underReview = underReview;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongtitude()
    {
        return longtitude;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public String getAudit_command()
    {
        return audit_command;
    }

    public int getActiveDays()
    {
        return activeDays;
    }

    public void setActiveDays(int activeDays)
    {
        this.activeDays = activeDays;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public long getCoverId()
    {
        return coverId;
    }

    public void setCoverId(long coverId)
    {
        this.coverId = coverId;
    }

    public ArrayList<String> getTitles()
    {
        return titles;
    }

    public void setTitles(ArrayList<String> titles)
    {
        this.titles = titles;
    }

    /**
     * A stored version of 0 always counts as out of date.
     */
    public boolean isInfoOutOfDate(int version)
    {
        return this.version < version || this.version == 0;
    }

    /**
     * A stored member version of 0 always counts as out of date.
     */
    public boolean isMemberOutOfDate(int memberVersion)
    {
        return this.memberVersion < memberVersion || this.memberVersion == 0;
    }
}
