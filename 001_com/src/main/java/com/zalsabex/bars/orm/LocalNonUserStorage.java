package com.zalsabex.bars.orm;

import com.veltenex.manager.core.BasePreferences;

/**
 * Preferences of the bar module that do not belong to one user: they stay across logouts, in the
 * "bar_module_non_user" file.
 */
public class LocalNonUserStorage extends BasePreferences {

    private static final String HIVE_RECOMMEND_THREAD_COUNT = "hive_recommend_thread_count";

    private static volatile LocalNonUserStorage _instance;

    public static LocalNonUserStorage getInstance() {
        if (null == _instance) {
            synchronized (LocalNonUserStorage.class) {
                if (null == _instance) {
                    _instance = new LocalNonUserStorage();
                }
            }
        }
        return _instance;
    }

    private LocalNonUserStorage() {
        super();
        check();
    }

    @Override
    protected String _getUserProfileName() {
        return "bar_module_non_user";
    }

    /**
     * How many recommended threads the hive tab shows, as the server config last gave it; 0 until
     * a config has arrived.
     */
    public int getHiveRecommendThreadCount() {
        return _getInt(HIVE_RECOMMEND_THREAD_COUNT, 0);
    }

    public void setHiveRecommendThreadCount(int count) {
        _setInt(HIVE_RECOMMEND_THREAD_COUNT, count);
    }
}
