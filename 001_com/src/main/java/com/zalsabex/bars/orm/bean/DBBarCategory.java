/*
 * Maps one bar category to an ORMLite row, filled from a protocol CategoryInfo by init. Two
 * extra-info messages are kept as serialized bytes in columns. getExtra and getBarInfo decode them
 * on demand and cache the result in fields that are not persisted. init clears a cache whenever it
 * replaces the matching bytes, so a getter never returns a message decoded from older bytes.
 * Instances sort by rank through compareTo.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_category")
public class DBBarCategory implements Comparable<DBBarCategory> {

    /**
     * Column name exposed for queries on the update time.
     */
    public static final String FIELD_NAME_UPDATE_TIME = "update_time";

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField(columnName = "bar_info", dataType = DataType.BYTE_ARRAY)
    private byte[] barInfo;        // com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;       // com.zalsabex.bars.protocol.cmd.CategoryExtraInfo

    @DatabaseField(columnName = "thread_count")
    private int barCount;
    
    @DatabaseField(columnName = FIELD_NAME_UPDATE_TIME)
    private int updateTime;
    
    @DatabaseField
    private int rank;

    /**
     * Id, name and rank are always overwritten. The optional fields are copied only when present,
     * so a CategoryInfo that lacks them keeps the values already held.
     */
    public void init(CategoryInfo info)
    {
        id = info.cateid;
        name = info.name;

        if (null != info.protoinfo) {
            protoInfo = info.protoinfo.toByteArray();
            cacheCategoryExtraInfo = null;
        }

        if (null != info.protoinfo2) {
            barInfo = info.protoinfo2.toByteArray();
            categoryExtraInfo2 = null;
        }
        
        if (null != info.barcount) {
            this.barCount = info.barcount;
        }
        
        if (null != info.updatetime) {
            this.updateTime = info.updatetime;
        }
        
        this.rank = info.rank;
    }

    /**
     * Not a database field, so it starts null on each loaded row and is filled by the first
     * getExtra call.
     */
    private CategoryExtraInfo cacheCategoryExtraInfo = null;

    /**
     * Returns null when no bytes are stored or decoding fails. A failure is logged and not cached,
     * so the next call tries again.
     */
    public CategoryExtraInfo getExtra()
    {
        if (null != protoInfo && protoInfo.length > 0) {
            if (null != cacheCategoryExtraInfo) {
                return cacheCategoryExtraInfo;
            }

            try {
                cacheCategoryExtraInfo = MediaProtocol.wire.parseFrom(protoInfo, CategoryExtraInfo.class);
            } catch (Exception e) {
                Logger.error(e);
                return null;
            }
            return cacheCategoryExtraInfo;
        }
        return null;
    }

    private CategoryExtraInfo2 categoryExtraInfo2 = null;
    
    /**
     * Follows the same decode-and-cache pattern as getExtra, over the bar_info bytes.
     */
    public CategoryExtraInfo2 getBarInfo()
    {
        if (null != barInfo && barInfo.length > 0) {
            if (null != categoryExtraInfo2) {
                return categoryExtraInfo2;
            }
            try {
                categoryExtraInfo2 = MediaProtocol.wire.parseFrom(barInfo, CategoryExtraInfo2.class);
            } catch (Exception e) {
                Logger.error(e);
                return null;
            }
            return categoryExtraInfo2;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("id=");
        builder.append(id);
        builder.append(", updateTime=");
        builder.append(updateTime);
        builder.append(", name=");
        builder.append(name);
        builder.append(", barCount=");
        builder.append(barCount);
        return builder.toString();
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public int getBarCount()
    {
        return barCount;
    }

    /**
     * Ascending rank order: a lower rank sorts first.
     */
    @Override
    public int compareTo(DBBarCategory o) {
        return rank - o.rank;
    }
    
}
