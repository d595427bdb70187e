/*
 * Holds one game's details, first loaded from the local GameInfoDao row and later replaced from a
 * server detail request. Both constructors and each successful response pass a DBGameInfo through
 * initFromDBObject, which overwrites the data fields. refreshInfo lazily builds a
 * DataRequestWrapper around a GameDetailRequest for the environment's current locale and country.
 * The wrapper consults isRefreshNeeded, which checks the stored refresh time, locale and country.
 * On success the wrapper updates this same GameInfo and passes it to listeners.
 */
package com.zalsabex.game.data.game;

import com.zalsabex.game.core.AppEnvironment;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.network.NetworkRequest;
import com.zalsabex.game.network.game.GameDetailRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class GameInfo {

    private final GameInfoDao mDao;
    private DataRequestWrapper<GameInfo, DBGameInfo> mInfoRequest;
    private long mGameId;
    private String mName;
    private String mDescription;
    private DBGameInfo.Category mCategory;
    private String mIconUri;
    private int mStatus;
    private String mAppVersion;
    private long mUpdateTime;
    /**
     * Last refresh time from the bean; isRefreshNeeded subtracts it from the environment's server
     * time.
     */
    long mRefreshTime;
    private int mPackageSize;
    private String mPackageName;
    private String mActivityName;
    private int mVersion;
    private String mGuide;
    /**
     * Fixed-size lists from Arrays.asList, so callers cannot add or remove entries; null until a
     * bean is loaded.
     */
    private List<String> mDownloadUriList;
    private List<String> mImageUriList;
    /**
     * Locale and country of the loaded data; while either is null, isRefreshNeeded returns true.
     */
    String mLocale;
    String mCountry;
    /**
     * Locale and country the current request was built with; refreshInfo compares them with the
     * environment to decide whether to rebuild.
     */
    private String mRequestLocale;
    private String mRequestCountry;
    /**
     * Read only by isAndroidGame.
     */
    private int mClientType;
    AppEnvironment mApplication;

    /**
     * The row lookup runs on the calling thread through the DAO.
     */
    public GameInfo(long gameId) {
        mDao = DatabaseManager.getInstance().getGameInfoDao();
        mApplication = GameContext.getInstance().getEnvironment();
        // With no stored row, every field other than mGameId keeps its default.
        mGameId = gameId;
        DBGameInfo data = mDao.get(gameId);
        initFromDBObject(data);
    }

    /**
     * Copies an already loaded bean with no DAO lookup; a null bean leaves mGameId at 0.
     */
    public GameInfo(DBGameInfo data) {
        mDao = DatabaseManager.getInstance().getGameInfoDao();
        mApplication = GameContext.getInstance().getEnvironment();
        initFromDBObject(data);
    }

    /**
     * Shared by both constructors and parseOnSuccess. A null bean returns early and keeps the
     * current values; otherwise the bean's values replace every data field, the id included.
     * mRequestLocale and mRequestCountry are not touched here.
     */
    final void initFromDBObject(DBGameInfo data) {
        if (data == null) {
            return;
        }

        mGameId = data.getGameId();
        mName = data.getName();
        mDescription = data.getDescription();
        mCategory = data.getCategory();
        mIconUri = data.getIconUrl();
        mStatus = data.getStatus();
        mAppVersion = data.getAppVersion();
        mUpdateTime = data.getUpdateTime();
        mRefreshTime = data.getLastRefreshTime();
        mPackageSize = data.getPackageSize();
        mPackageName = data.getPackageName();
        mActivityName = data.getActivityName();
        mDownloadUriList = Arrays.asList(data.getDownloadUrls());
        mImageUriList = Arrays.asList(data.getImageUrls());
        mVersion = data.getVersion();
        mGuide = data.getGuide();
        mLocale = data.getLocale();
        mCountry = data.getCountry();
        mClientType = data.getClientType();
    }

    /**
     * Narrows the stored long to int; an id of 2147483648 comes back as -2147483648.
     */
    public int getGameId() {
        return (int) mGameId;
    }

    public String getName() {
        return mName;
    }

    public int getPackageSize() {
        return mPackageSize;
    }

    public DBGameInfo.Category getCategory() {
        return mCategory;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIcon() {
        return mIconUri;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public int getVersion() {
        return mVersion;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public long getRefreshTime() {
        return mRefreshTime;
    }

    public List<String> getDownloadUriList() {
        return mDownloadUriList;
    }

    public List<String> getImageUriList() {
        return mImageUriList;
    }

    public String getGuide() {
        return mGuide;
    }

    public boolean isAndroidGame() {
        // True only when the stored client type is 2; the default of 0, left when there is no row,
        // gives false.
        return mClientType == 2;
    }

    /**
     * The wrapper is reused until the locale or country changes. While it is, listeners build up
     * across calls, because unlike GamesList.refreshList they are never cleared.
     */
    public boolean refreshInfo(DataRefreshListener<GameInfo> listener) {
        // Objects.equals treats two nulls as equal, so a null environment locale does not force a
        // rebuild when the request was also built with null.
        if (mInfoRequest == null
                || !Objects.equals(mRequestLocale, mApplication.getLocale())
                || !Objects.equals(mRequestCountry, mApplication.getCountry())) {
            initRequest();
        }
        mInfoRequest.addRefreshListener(listener);
        return mInfoRequest.refresh();
    }

    private void initRequest() {
        // Locale and country are fixed into the URL now. refreshInfo rebuilds this request
        // when they change.
        mRequestLocale = mApplication.getLocale();
        mRequestCountry = mApplication.getCountry();
        final NetworkRequest<DBGameInfo> request = new GameDetailRequest(mGameId, mRequestLocale, mRequestCountry);
        // The anonymous wrapper reads and writes this GameInfo's fields, so its decisions follow
        // whatever initFromDBObject last set.
        mInfoRequest = new DataRequestWrapper<GameInfo, DBGameInfo>(request) {

            @Override
            protected GameInfo parseOnSuccess(DBGameInfo responseContainer) {
                // Updates this object in place; listeners receive the same instance, not a copy.
                initFromDBObject(responseContainer);
                return GameInfo.this;
            }

            @Override
            protected boolean isRefreshNeeded() {
                // Example: a server time of 20000000 and an mRefreshTime of 5000000 give 15000000,
                // which is above 14400000, so a refresh is needed even when locale and country
                // match. With no row, mRefreshTime is 0.
                long timeElapsed = mApplication.getServerTime() - mRefreshTime;
                // A null stored locale or country counts as changed.
                boolean isLocaleUnchanged = mLocale != null && mLocale.equals(mApplication.getLocale());
                boolean isCountryUnchanged = mCountry != null && mCountry.equals(mApplication.getCountry());
                return timeElapsed > 14400000L
                        || !isLocaleUnchanged
                        || !isCountryUnchanged;
            }
        };
    }
}
