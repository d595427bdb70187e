/*
 * Stores extra per-user data in an ORMLite row keyed by user id: a version number and two protobuf
 * blobs, an icon list and an extra-info message. Both blobs are decoded on demand through
 * MediaProtocol.parser, and nothing decoded is cached. setExtraInfo parses its input before
 * keeping it, so the stored extra-info bytes have decoded as LocalUserExtraInfo at least once.
 */
package com.veltenex.bean;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList;

import android.support.annotation.Nullable;

import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.chatcodec.MediaProtocol;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;

@DatabaseTable(tableName = "bb_user_info_extensive")
public class BBUserExtendedInfo {

    @DatabaseField(columnName = "userid", id = true)
    private Integer userId;

    /**
     * Column default is 0 for rows written without a version.
     */
    @DatabaseField(columnName = "version", defaultValue = "0")
    private long version;

    @DatabaseField(columnName = "icon_list", dataType = DataType.BYTE_ARRAY)
    private byte[] iconList;

    @DatabaseField(columnName = "extra_info", dataType = DataType.BYTE_ARRAY)
    private byte[] extraInfo;

    public BBUserExtendedInfo() {

    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public byte[] getIconList() {
        return iconList;
    }

    public void setIconList(byte[] iconList) {
        this.iconList = iconList;
    }

    public byte[] getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(byte[] extraInfo) {
        // A null argument changes nothing. Bytes that fail to parse are logged and dropped, and
        // the previous value stays.
        if (extraInfo != null) {
            try {
                // only store data that parses as a valid proto
                MediaProtocol.parser.parseFrom(extraInfo, LocalUserExtraInfo.class);
                this.extraInfo = extraInfo;

            } catch (IOException | IllegalArgumentException e) {
                Logger.error(e);
            }
        }
    }

    @Nullable
    public LocalUserExtraInfo parseProtoInfo() {
        if (this.extraInfo == null) {
            return null;
        }
        LocalUserExtraInfo extraInfo = null;
        try {
            extraInfo = MediaProtocol.parser.parseFrom(this.extraInfo, LocalUserExtraInfo.class);
        } catch (IOException | IllegalArgumentException e) {
            Logger.error(e);
        }
        return extraInfo;
    }

    /**
     * Get parsed list of user icon.
     * 
     * @return Parsed list of user icon record. If the stored list cannot be
     *         parsed, the user's current avatar is returned instead.
     */
    public ArrayList<Long> getParsedIconList() {
        // Returns an empty list when no bytes are stored. On success the ids are copied into a new
        // ArrayList, so changing the result does not touch the decoded message. On any failure the
        // fallback avatar comes from UserInfoManager's entry for this userId.
        ArrayList<Long> iconList = new ArrayList<>();
        if (this.iconList != null) {
            try {
                LocalUserIconList localList = MediaProtocol.parser.parseFrom(
                        this.iconList, LocalUserIconList.class);
                iconList = new ArrayList<>(localList.iconId);
            } catch (Exception e) {
                // Return the default icon
                iconList.add(UserInfoManager.getInstance().getUserInfo(this.userId).getAvatar());
                Logger.error(e);
            }
        }
        return iconList;
    }
}
