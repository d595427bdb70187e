package com.zalsabex.club.orm.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the club, bars and game DAOs: holds the bean class and looks its ORMLite Dao up from the
 * user's DatabaseHelper on first use. Each DatabaseHelper creates one table per registered bean class.
 */
public abstract class BaseInfoDao<T, ID> {

    protected final OrmLiteSqliteOpenHelper mHelper;
    private final Class<T> mClass;
    private Dao<T, ID> mDao;

    protected BaseInfoDao(OrmLiteSqliteOpenHelper helper, Class<T> clazz) {
        mHelper = helper;
        mClass = clazz;
    }

    public Class<T> getDBObjectClass() {
        return mClass;
    }

    public Dao<T, ID> getDao() throws SQLException {
        if (mDao == null) {
            mDao = mHelper.getDao(mClass);
        }
        return mDao;
    }

    /**
     * Drops the Dao's object cache, if one was enabled, and forgets the Dao so that the next call
     * looks it up again.
     */
    public void clearCache() {
        if (mDao != null) {
            mDao.clearObjectCache();
        }
        mDao = null;
    }
}
