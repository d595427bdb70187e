package com.zalsabex.game.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One game of the game directory, keyed by its app id. The list flags record whether the game came
 * in the latest all-games list (new) and in the user's granted apps (linked).
 */
@DatabaseTable(tableName = "bb_game_info")
public class DBGameInfo {
    public static final String FIELD_GAME_ID = "game_id";
    public static final String FIELD_CLIENT_TYPE = "client_type";
    public static final String FIELD_LAST_REFRESH_TIME = "last_refresh_time";
    public static final String FIELD_IN_NEW_LIST = "in_new_list";
    public static final String FIELD_IN_LINKED_LIST = "in_linked_list";

    /**
     * A game's category as the directory names it.
     */
    public static class Category {
        private final int mId;
        private final String mName;

        public Category(int id, String name) {
            mId = id;
            mName = name;
        }
    }

    @DatabaseField(id = true, columnName = FIELD_GAME_ID)
    private long gameId;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "description")
    private String description;
    @DatabaseField(columnName = "category_id")
    private int categoryId;
    @DatabaseField(columnName = "category_name")
    private String categoryName;
    @DatabaseField(columnName = "icon_url")
    private String iconUrl;
    @DatabaseField(columnName = "status")
    private int status;
    @DatabaseField(columnName = "type")
    private int type;
    @DatabaseField(columnName = "app_version")
    private String appVersion;
    @DatabaseField(columnName = "update_time")
    private long updateTime;
    @DatabaseField(columnName = FIELD_LAST_REFRESH_TIME)
    private long lastRefreshTime;
    @DatabaseField(columnName = "package_size")
    private int packageSize;
    @DatabaseField(columnName = "package_name")
    private String packageName;
    @DatabaseField(columnName = "activity_name")
    private String activityName;
    @DatabaseField(columnName = "download_urls", dataType = DataType.SERIALIZABLE)
    private String[] downloadUrls = new String[0];
    @DatabaseField(columnName = "image_urls", dataType = DataType.SERIALIZABLE)
    private String[] imageUrls = new String[0];
    @DatabaseField(columnName = "version")
    private int version;
    @DatabaseField(columnName = "guide")
    private String guide;
    @DatabaseField(columnName = "locale")
    private String locale;
    @DatabaseField(columnName = "country")
    private String country;
    @DatabaseField(columnName = FIELD_CLIENT_TYPE)
    private int clientType;
    @DatabaseField(columnName = FIELD_IN_NEW_LIST)
    private boolean inNewList;
    @DatabaseField(columnName = FIELD_IN_LINKED_LIST)
    private boolean inLinkedList;

    public DBGameInfo() {
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Category getCategory() {
        return new Category(categoryId, categoryName);
    }

    public void setCategory(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String[] getDownloadUrls() {
        return downloadUrls;
    }

    /**
     * The directory sends one download address per game.
     */
    public void setDownloadUrls(String downloadUrl) {
        this.downloadUrls = new String[] {downloadUrl};
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Takes the lists the stored row is in: saving a game's details leaves its list membership as
     * it was.
     */
    public void keepListsOf(DBGameInfo stored) {
        inNewList = stored.inNewList;
        inLinkedList = stored.inLinkedList;
    }
}
