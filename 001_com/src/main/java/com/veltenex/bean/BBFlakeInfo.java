package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A falling-flake animation (snow etc.) downloaded from the server, with its validity window. */
@DatabaseTable(tableName = "bb_flake_info")
public class BBFlakeInfo {

    @DatabaseField(columnName = "flake_id", id = true)
    private long flakeId;

    @DatabaseField
    private int version;

    @DatabaseField
    private int type;

    @DatabaseField
    private boolean repeat;

    @DatabaseField
    private String image;

    @DatabaseField
    private String pattern;

    @DatabaseField(columnName = "valid_start")
    private String validStart;

    @DatabaseField(columnName = "valid_days")
    private int validDays;

    public long getFlakeId() { return flakeId; }
    public void setFlakeId(long flakeId) { this.flakeId = flakeId; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isRepeat() { return repeat; }
    public void setRepeat(boolean repeat) { this.repeat = repeat; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getPattern() { return pattern; }
    public void setPattern(String pattern) { this.pattern = pattern; }
    public String getValidStart() { return validStart; }
    public void setValidStart(String validStart) { this.validStart = validStart; }
    public int getValidDays() { return validDays; }
    public void setValidDays(int validDays) { this.validDays = validDays; }

    /** An image given as a URL rather than a file name shipped with the flake package. */
    public boolean isExternal() {
        return image != null && (image.startsWith("http://") || image.startsWith("https://"));
    }

    /** File name of the flake image: the last path segment of image. */
    public String getFileName() {
        if (image == null) {
            return null;
        }
        int slash = image.lastIndexOf('/');
        return slash >= 0 ? image.substring(slash + 1) : image;
    }

    /** File name of the thumbnail kept beside the image. */
    public String getThumbName() {
        String name = getFileName();
        return name == null ? null : "thumb_" + name;
    }
}
