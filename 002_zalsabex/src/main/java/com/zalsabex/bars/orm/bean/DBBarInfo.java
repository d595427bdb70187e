/*
 * Caches one bar's row from bb_bar_info and merges BarInfo messages into it. init overwrites the
 * fields the message carries, resets update and stat times to 0 when they are absent, and stamps
 * refreshTime, which isExpired compares against the current time. The extra-info blob is decoded
 * lazily and cached until init replaces it, while the sticky blob is decoded on each call. Member
 * and thread counts each cache a formatted string that their setters clear, and MemberComparator
 * orders bars by member count.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo$Builder;
import com.veltenex.b.Asserts;
import com.veltenex.log.DisplayFormat;
import com.veltenex.util.TimeUtil;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_info")
public class DBBarInfo {

	public static final String FIELD_NAME_BAR_ID = "bar_id";
    
	@DatabaseField(columnName = FIELD_NAME_BAR_ID, id = true)
	private int barId;
	
    /**
     * Both constants match the column names used for statTime and updateTime.
     */
    public static final String FIELD_NAME_STAT_TIME = "stat_time";

    public static final String FIELD_NAME_UPDATE_TIME = "update_time";
	
	@DatabaseField(columnName = "update_time")
	private int updateTime;
	
	@DatabaseField
	private String name;
	
	@DatabaseField(columnName = "category")
	private String category;
	
	@DatabaseField(columnName = "category_id")
	private int categoryId;
	
	@DatabaseField(columnName = "country")
	private int country;
	
	@DatabaseField(dataType = DataType.BYTE_ARRAY, columnName = "proto_info")
	private byte[] protoInfo;
	
	@DatabaseField(dataType = DataType.BYTE_ARRAY, columnName = "sticky_info")
    private byte[] stickyInfo;
	
	@DatabaseField(columnName = "type")
    private int type;
	
	@DatabaseField(columnName = "active_time")
    private int activeTime;
	
	@DatabaseField(columnName = "member_count")
    private int memberCount;
	
	@DatabaseField(columnName = "thread_count")
    private int threadCount;

	@DatabaseField(columnName = "stat_time")
    private int statTime;
	
	@DatabaseField(columnName = "status")
	private int status;
	
	@DatabaseField(columnName = "refresh_time")
	private int refreshTime;
	
	/**
	 * Decoded form of protoInfo; it has no column, so every loaded row starts with it empty, and
	 * init clears it whenever it stores new bytes.
	 */
	private BarExtraInfo barExtraCacheInfo = null;

    private String memberCountHumanReadable = null;
    private String threadCountHumanReadable = null;
	
	public void init(BarInfo barInfo) {
	    // barId must already be set, for example with setBarId; a message for another bar triggers
	    // the assert and changes nothing.
	    if (this.barId != barInfo.barid) {
            Asserts.assertTrue(false);
        } else {
            if (barInfo.name != null) {
                this.name = barInfo.name;
            }
            
            if (barInfo.cateid != null) {
                this.categoryId = barInfo.cateid;        
            }
            
            if (barInfo.category != null) {
                this.category = barInfo.category;
            }
            
            if (barInfo.protoinfo != null) {
                this.protoInfo = barInfo.protoinfo.toByteArray();
                
                // Dropping the cache makes getExtraInfo decode the new bytes instead of returning
                // the previous extras.
                barExtraCacheInfo = null;
            }
            
            // Unlike most fields, the update and stat times fall back to 0 when the message omits
            // them, which isValid then reads as having no data.
            if (barInfo.updatetime != null) {
                this.updateTime = barInfo.updatetime;
            } else {
                this.updateTime = 0;
            }
            
            if (barInfo.country != null) {
                this.country = barInfo.country;
            }
            
            if (barInfo.membercount != null) {
                // Going through the setter also clears the cached formatted text.
                this.setMemberCount(barInfo.membercount);
            }
            
            if (barInfo.threadcount != null) {
                this.setThreadCount(barInfo.threadcount);
            }

            
            if (barInfo.stattime != null) {
                this.statTime = barInfo.stattime;
            } else {
                this.statTime = 0;
            }

            if (barInfo.protoinfo2 != null) {
                this.stickyInfo = barInfo.protoinfo2.toByteArray();
            }
            
            if (barInfo.type != null) {
                this.type = barInfo.type;
            }
                
            if (barInfo.activetime != null) {
                this.activeTime = barInfo.activetime;
            }
            
            if (barInfo.status != null) {
                this.status = barInfo.status;
            }
            // Set on every accepted merge, whether or not any field changed.
            this.refreshTime = TimeUtil.now();
        }
	}
	
    public boolean isNew() {
        return this.type == 1;
    }
	
	public boolean isExpired() {
		int nowTime = TimeUtil.now();		
		// Expiry needs strictly more than 300 since refreshTime: refreshed at 1000, a now of 1300
		// is still fresh and 1301 is expired. A row never passed to init has refreshTime 0, so it
		// counts as expired once now exceeds 300.
		if (nowTime - this.refreshTime > 300) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same test as isDeleted: status 1.
	 */
	public boolean isStatusDeleted() {
	    return this.status == 1;
	}
	
	public BarExtraInfo getExtraInfo() {
        if (null != this.protoInfo && this.protoInfo.length > 0) {
            if (null != barExtraCacheInfo) {
                return barExtraCacheInfo;
            }
            try {
                this.barExtraCacheInfo = ProtoCodec.WIRE.parseFrom(this.protoInfo, BarExtraInfo.class);
                return this.barExtraCacheInfo;
            } catch (Exception e) {
                // skip unparsable extra data
                return null;
            }
        } else {
            return null;
        }
    }
	
    public BarExtraInfo2 getStickyInfo() {
        // No cache here: each call decodes again, and even a zero-length array is passed to the
        // decoder.
        if (null != this.stickyInfo) {
            try {
                return ProtoCodec.WIRE.parseFrom(this.stickyInfo, BarExtraInfo2.class);
            } catch (Exception e) {
                // skip unparsable extra data
            }
        }
        return null;
    }
    
    public void setStickyInfo(BarExtraInfo2 ex) {
        if (ex == null) {
            this.stickyInfo = null;
        } else {
            // Stores the encoded bytes; a null argument clears the column value.
            this.stickyInfo = ex.toByteArray();
        }
    }


	@Override
	public String toString() {
	    
		String ret =  "id=" + barId +", statTime=" + statTime
        + ", updateTime="+updateTime +", name="+name
        +", member="+memberCount
        +", thread="+threadCount
        +", iconId=";
	    // getExtraInfo decodes and caches the blob on first use, so printing a row can fill the
	    // extra-info cache.
	    if (getExtraInfo() != null && getExtraInfo().iconIds != null) {
	        ret += getExtraInfo().iconIds.toString();
	    } else {
	        ret += null;
	    }
	    
	    if (getExtraInfo() != null && getExtraInfo().coverIconIds != null) {
            ret += ", coverId=" + getExtraInfo().coverIconIds.toString();
        } else {
            ret += ", coverId=null";
        }
	    
	    ret += ", category=" + category + ", country=" + country;
	    return ret;
	}

	public String getName() {
		return name;
	}
    
	public ObjectInfo toObjectInfo() {
        ObjectInfo$Builder builder = new ObjectInfo$Builder();
        // The int id is widened to long for objid.
        builder.objid = (long) this.barId;
        builder.stattime = this.statTime;
        builder.updatetime = this.updateTime;
        return builder.build();
    }

    public void setBarId(int barId) {
        this.barId = barId;
    }
    public int getBarId() {
        return barId;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }
    
    public int getUpdateTime() {
        return updateTime;
    }
    
    public String getThreadCountHumanReadable() {
        // Computed once from threadCount and reused until setThreadCount clears it.
        if (this.threadCountHumanReadable != null) {
            return this.threadCountHumanReadable;
        } else {
            this.threadCountHumanReadable = DisplayFormat.formatCount(this.threadCount);
            return this.threadCountHumanReadable;
        }
    }
    
    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        this.threadCountHumanReadable = null;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getMemberCountHumanReadable() {
        if (this.memberCountHumanReadable != null) {
            return this.memberCountHumanReadable;
        } else {
            this.memberCountHumanReadable = DisplayFormat.formatCount(this.memberCount);
            return this.memberCountHumanReadable;
        }
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
        this.memberCountHumanReadable = null;
    }

    public int getCountry() {
        return country;
    }

    public boolean isDeleted() {
        return this.status == 1;
    }
    
    public void setStatusDeleted() {
        this.status = 1;
    }

    public boolean isValid() {
        // A row counts as valid once either timestamp is positive; init sets both to 0 when the
        // message lacks them.
        return this.statTime > 0 || this.updateTime > 0;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    /** Orders bars by member count, fewest first. */
    public static class MemberComparator implements java.util.Comparator<DBBarInfo> {
        @Override
        public int compare(DBBarInfo a, DBBarInfo b) {
            // Ascending by member count, with equal counts returning 0; comparing rather than
            // subtracting means extreme counts cannot overflow the result.
            return a.getMemberCount() < b.getMemberCount() ? -1 : (a.getMemberCount() == b.getMemberCount() ? 0 : 1);
        }
    }
}
