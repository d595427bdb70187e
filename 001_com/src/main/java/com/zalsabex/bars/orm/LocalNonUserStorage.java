package com.zalsabex.bars.orm;

import com.veltenex.manager.core.BasePreferences;

/**
 * Bar module preferences that belong to the device rather than to a user (kept in their own
 * preferences file, not under the per-user prefix), such as the server's hive settings.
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

    /** How many recommended threads the hive tab shows; 0 until the server config sets it. */
    public int getHiveRecommendThreadCount() {
        return _getInt(HIVE_RECOMMEND_THREAD_COUNT, 0);
    }

    public void setHiveRecommendThreadCount(int count) {
        _setInt(HIVE_RECOMMEND_THREAD_COUNT, count);
    }
}
