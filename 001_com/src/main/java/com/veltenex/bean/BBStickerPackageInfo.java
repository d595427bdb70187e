package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sticker package as listed by the package list: id, name and directory on the CDN, icons,
 * list position and version, the regions it is offered in, and on the device whether it is
 * installed (shown in the sticker menu), its download state and whether its sticker list needs
 * an update.
 */
@DatabaseTable(tableName = "bb_sticker_pkg_info")
public class BBStickerPackageInfo {

    public static final String FIELD_PACKAGE_ID = "package_id";
    public static final String FIELD_PACKAGE_NAME = "package_name";
    public static final String FIELD_PACKAGE_STATE = "package_state";

    public enum DownloadStatus {
        NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED
    }

    public enum UpdateStatus {
        UPDATED, NEED_UPDATE, NOT_INSTALLED_BEFORE
    }

    @DatabaseField(columnName = FIELD_PACKAGE_ID, id = true)
    private int packageId;

    @DatabaseField(columnName = FIELD_PACKAGE_NAME)
    private String packageName;

    @DatabaseField
    private String directory;

    @DatabaseField
    private int position;

    @DatabaseField
    private int version;

    @DatabaseField(columnName = "normal_icon")
    private String normalIconName;

    @DatabaseField(columnName = "disabled_icon")
    private String disabledIconName;

    @DatabaseField(columnName = "sample_icon")
    private String sampleIcon;

    /** Region codes the package is offered in; empty for everywhere. */
    @DatabaseField
    public String countries;

    @DatabaseField
    public boolean compulsory;

    @DatabaseField
    private boolean installed;

    /** The download state, as the ordinal of DownloadStatus. */
    @DatabaseField(columnName = FIELD_PACKAGE_STATE)
    private int packageState;

    /** The update state, as the ordinal of UpdateStatus. */
    @DatabaseField(columnName = "update_state")
    private int updateState;

    /**
     * Maps a package state of the old scheme (-1 inactive, 0 downloading, 1 downloaded,
     * 2 installing, 3 active, 4 resting) to the stored download state; other values become
     * not downloaded.
     */
    public static int convertNewStatusFromOld(int oldState) {
        switch (oldState) {
            case 0:
                return DownloadStatus.DOWNLOADING.ordinal();
            case 1:
            case 2:
            case 3:
            case 4:
                return DownloadStatus.DOWNLOADED.ordinal();
            default:
                return DownloadStatus.NOT_DOWNLOADED.ordinal();
        }
    }

    public int getPackageId() { return packageId; }
    public void setPackageId(int packageId) { this.packageId = packageId; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getDirectory() { return directory; }
    public void setDirectory(String directory) { this.directory = directory; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getNormalIconName() { return normalIconName; }
    public void setNormalIconName(String normalIconName) { this.normalIconName = normalIconName; }
    public String getDisabledIconName() { return disabledIconName; }
    public void setDisabledIconName(String disabledIconName) { this.disabledIconName = disabledIconName; }
    public String getSampleIcon() { return sampleIcon; }
    public void setSampleIcon(String sampleIcon) { this.sampleIcon = sampleIcon; }
    public boolean isInstalled() { return installed; }
    public void setInstalled(boolean installed) { this.installed = installed; }

    public DownloadStatus getDownloadState() {
        return DownloadStatus.values()[packageState];
    }

    public void setDownloadState(DownloadStatus state) {
        packageState = state.ordinal();
    }

    public UpdateStatus getUpdateStatus() {
        return UpdateStatus.values()[updateState];
    }

    public void setUpdateStatus(UpdateStatus status) {
        updateState = status.ordinal();
    }
}
