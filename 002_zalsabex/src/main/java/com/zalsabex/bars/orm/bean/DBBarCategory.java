/*
 * Maps one row of the bb_bar_category table and fills it from a CategoryInfo message. Two protobuf
 * blobs are stored as raw bytes and decoded only on demand: getExtra reads protoInfo as
 * CategoryExtraInfo, and getBarInfo reads barInfo as CategoryExtraInfo2. Each getter keeps its
 * first successful result in a field with no column annotation, so a row loaded from the database
 * starts with both decoded values empty.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.veltenex.proto.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_category")
public class DBBarCategory {
    /**
     * Equals the column name of updateTime below, for use where a query names that column.
     */
    public static final String FIELD_NAME_UPDATE_TIME = "update_time";
    
    @DatabaseField(id = true)
    private int id;
    
    @DatabaseField
    private String name;
    
    @DatabaseField(dataType = DataType.BYTE_ARRAY, columnName = "proto_info")
    private byte[] protoInfo;
    
    @DatabaseField(dataType = DataType.BYTE_ARRAY, columnName = "bar_info")
    private byte[] barInfo;

    /**
     * Stored in the thread_count column, although the field and getter call it a bar count.
     */
    @DatabaseField(columnName = "thread_count")
    private int barCount;
    
    @DatabaseField(columnName = FIELD_NAME_UPDATE_TIME)
    private int updateTime;
    
    private CategoryExtraInfo cacheCategoryExtraInfo = null;
    private CategoryExtraInfo2 categoryExtraInfo2 = null;
    
    /**
     * id and name are always overwritten, even with null; the two blobs, the count and the update
     * time change only when the message carries them, so absent values keep what the row already
     * held.
     */
    public void init(CategoryInfo categoryInfo) {
        this.id = categoryInfo.cateid;
        this.name = categoryInfo.name;
        if (categoryInfo.protoinfo != null) {
            this.protoInfo = categoryInfo.protoinfo.toByteArray();
        }
        if (categoryInfo.protoinfo2 != null) {
            this.barInfo = categoryInfo.protoinfo2.toByteArray();
        }
        if (categoryInfo.barcount != null) {
            this.barCount = categoryInfo.barcount;
        }
        if (categoryInfo.updatetime != null) {
            this.updateTime = categoryInfo.updatetime;
        }
        
    }
    
    public CategoryExtraInfo getExtra() {
        // Null or zero-length bytes give null without trying to decode. A decode failure also
        // returns null and leaves the cache empty, so the next call tries again.
        if (null != this.protoInfo && this.protoInfo.length > 0) {
            if (null != cacheCategoryExtraInfo) {
                return cacheCategoryExtraInfo;
            }
            try {
                this.cacheCategoryExtraInfo = ProtoCodec.WIRE.parseFrom(this.protoInfo, CategoryExtraInfo.class);
                return this.cacheCategoryExtraInfo;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
    
    public CategoryExtraInfo2 getBarInfo() {
        // Same lazy decode-and-cache steps as getExtra, applied to the barInfo blob.
        if (null != this.barInfo && this.barInfo.length > 0) {
            if (null != this.categoryExtraInfo2) {
                return this.categoryExtraInfo2;
            }
            try {
                this.categoryExtraInfo2 = ProtoCodec.WIRE.parseFrom(this.barInfo, CategoryExtraInfo2.class);
                return this.categoryExtraInfo2;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "id=" + id + ", updateTime="+this.updateTime + ", name="+this.name +", barCount="+this.barCount;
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
    
    public int getBarCount() {
        return barCount;
    }
}
