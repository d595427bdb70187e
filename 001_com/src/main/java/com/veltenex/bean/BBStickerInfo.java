package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One sticker of a package: its id in the package list, the package name, the file name on the
 * CDN, its version, and when it was last sent (0 for never; the recent stickers are those sent).
 */
@DatabaseTable(tableName = "bb_sticker_info")
public class BBStickerInfo {

    public static final String FIELD_PACKAGE_NAME = "package_name";
    public static final String FIELD_FILE_NAME = "file_name";
    public static final String FIELD_LAST_USED = "last_used";

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "internal_id")
    private int internalId;

    @DatabaseField(columnName = FIELD_PACKAGE_NAME, uniqueCombo = true)
    private String packageName;

    @DatabaseField(columnName = FIELD_FILE_NAME, uniqueCombo = true)
    private String fileName;

    @DatabaseField
    private int version;

    @DatabaseField(columnName = FIELD_LAST_USED)
    private int lastUsed;

    public int getInternalId() { return internalId; }
    public void setInternalId(int internalId) { this.internalId = internalId; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    /** The sticker's path under the sticker CDN: "package/file". */
    public String getStickerName() {
        return packageName + "/" + fileName;
    }
}
