/*
 * Holds one club's audit record as an ORMLite row in bb_audit_club_info, keyed by club id. A
 * record is seeded from a ClubSimpleInfo and then filled from a Club proto by updateFromClub. The
 * bit flags that updateFromClub returns tell the caller which versions moved. Icon ids are kept as
 * a JSON string and converted on every get and set, and a one-element list holding 1 is returned
 * whenever no ids can be read.
 */
package com.zalsabex.club.orm.bean;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import bee.club.cmd.ClubSimpleInfo;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "bb_audit_club_info")
public class DBAuditClubInfo
{
    /**
     * Set from GameContext in every constructor, including the no-argument one ORMLite uses when
     * it loads rows, so GameContext must be available before any instance is built.
     */
    Logger mLogger = GameContext.getInstance().getLogger();
    
    /**
     * No-argument constructor needed by ORMLite. Column values overwrite these defaults when a row
     * is loaded, so underReview starts true only on records built in code.
     */
    public DBAuditClubInfo()
    {
        isStayOnTop = false;
        underReview = true;
    }
    
    /**
     * Copies only the version, type, status and review fields from the summary. Name, owner, icons
     * and the rest keep their Java defaults until updateFromClub or the setters fill them.
     */
    public DBAuditClubInfo(ClubSimpleInfo info)
    {
        clubId = info.ClubId;
        version = info.Version;
        memberVersion = info.MemberVersion;
        buzzVersion = info.BuzzVersion;
        setType(info.Type);
        status = info.Status;
        isStayOnTop = false; 
        underReview = info.UnderReview;
    }
    
    /**
     * Primary key column "clubid": there is one row per club, so saving another record with the
     * same id targets the same row.
     */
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
    private int Type;
    
    @DatabaseField
    private int memberVersion;
    
    @DatabaseField
    private int adminMax;
    
    /**
     * Has no setter, so outside of ORMLite loading it stays at the false both constructors give
     * it.
     */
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
    
    /**
     * Overwrites the stored club data from a Club proto and returns bit flags. Bit 1 is set when
     * club.version is newer and was copied, and bit 2 when club.memberversion is newer than
     * memberVersion, which is not changed here. Example: version 4, memberVersion 2, club.version
     * 6 and club.memberversion 3 give version 6 and result 3. Equal versions give 0.
     */
    public int updateFromClub(Club club)
    {
        int result = 0;
        poiId = club.poiid;
        addtime = club.addtime;
        // Decodes the name bytes with the platform default charset.
        name = new String(club.name.toByteArray());
        ownerId = club.ownerid;
        try 
        {
            // Icons and description come from a second proto packed in protoinfo. Only an
            // IOException is caught, and the fields set above are already updated when parsing
            // fails.
            LocalClubExtraInfo extra = ProtoCodec.parser.parseFrom(club.protoinfo.toByteArray(), LocalClubExtraInfo.class);
            setIconIds(extra.IconId);
            description = extra.Detail;
        } catch (IOException e) 
        {
            // keep the previous icon ids and description
        }

        // Only a higher version is copied, so an older Club never lowers the stored version.
        if (version < club.version)
        {
            version = club.version;
            result |= 1;
        }
        
        if( memberVersion < club.memberversion)
        {
            result |= 2;
        }
        
        // club.opt may be null, and a missing value is stored as 0 instead of keeping the previous
        // opt.
        if(club.opt != null)
            opt = club.opt;
        else
            opt = 0;

        
        status = club.status;
        memberMax = club.membermax;
        adminMax = club.adminmax;

        latitude = club.latitude;
        longtitude = club.longitude;
        
        audit_command = club.audit_comments;
        activeDays = club.active_days;
        
        return result;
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
     * Cannot fail for lack of ids, because getIconIds always returns at least one element.
     */
    public long getIcon()
    {
        return getIconIds().get(0);
    }

    /**
     * Parses iconIdsJson as {"list":[...]} into a new list on every call, so changing the returned
     * list does not change the record and setIconIds is needed to store changes. A null field, bad
     * JSON or an empty list all yield [1]. For example, {"list":[7,9]} yields [7, 9].
     */
    public List<Long> getIconIds()
    {
        List<Long> iconIds = new ArrayList<Long>();
        if(iconIdsJson != null)
        {
            try{
                JSONObject data = new JSONObject(iconIdsJson);
                JSONArray array = data.getJSONArray("list");
                for(int i = 0; i < array.length(); i++)
                {
                    iconIds.add(array.getLong(i));
                }
            }catch(JSONException e)
            {
                // malformed json: fall back to the default icon below
            } catch (Exception e) {
                // any other failure: fall back to the default icon below
            }
            
        }

        if(iconIds.size() <= 0)
        {
            iconIds.add(Long.valueOf(1));
        }
        
        return iconIds;
    }

    /**
     * Serialises the ids as {"list":[...]}. Null is stored as [1], while an empty list is stored
     * empty and read back as [1] by getIconIds.
     */
    public void setIconIds(List<Long> iconIds)
    {
        if(iconIds == null)
        {
            iconIds = new ArrayList<Long>();
            iconIds.add((long) 1);
        }
        
        try{
            JSONObject data = new JSONObject();
            JSONArray array = new JSONArray(iconIds);
            data.put("list", array);
            iconIdsJson = data.toString();
        }catch(JSONException e)
        {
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

    public void setAddtime(int addtime)
    {
        this.addtime = addtime;
    }

    public int getAddtime()
    {
        return addtime;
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

    public int getMemberMax() {
        return memberMax;
    }

    public void setMemberMax(int memberMax) {
        this.memberMax = memberMax;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(int memberVersion) {
        this.memberVersion = memberVersion;
    }

    public int getAdminMax() {
        return adminMax;
    }

    public void setAdminMax(int adminMax) {
        this.adminMax = adminMax;
    }

    public boolean isUnderReview() {
        return underReview;
    }

    public void setUnderReview(boolean under_review) {
        this.underReview = under_review;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Takes a boxed Double, so passing null throws a NullPointerException on unboxing.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    
    
    public boolean isStayOnTop()
    {
        return isStayOnTop;
    }
    
    /**
     * True when the given version is newer than the stored one, or when no version has been stored
     * yet (0). Example: stored 5 against 7 is out of date, 5 against 5 is not, and 0 against 0 is.
     */
    public boolean isInfoOutOfDate(int version)
    {
        return this.version < version || this.version == 0;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    
    /**
     * This method and isCreateRejected test the fixed state codes 3 and 5. state is written only
     * through setState or a loaded row, never by the constructors or updateFromClub.
     */
    public boolean isCreateUnderReview()
    {
        return state == 3;
    }
    
    public boolean isCreateRejected()
    {
        return state == 5;
    }
    
    public String getAudit_command() {
        return audit_command;
    }

    public void setAudit_command(String audit_command) {
        this.audit_command = audit_command;
    }
    
    public int getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(int activeDays) {
        this.activeDays = activeDays;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Boxes the primitive level, so it never returns null, and an unset level reads as 0.
     */
    public Integer getLevel() {
        return level;
    }
    
    

}
