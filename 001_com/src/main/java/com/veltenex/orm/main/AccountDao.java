package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts buddies are bound to (phone number, Facebook id, system account).
 */
public final class AccountDao {

    final UserDatabase dbHelper;

    public AccountDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    private Dao<BBAccountInfo, Integer> dao() {
        return dbHelper.ormHelper.getAccountDao();
    }

    /** Stores the account of this type for the user, replacing the one stored before. */
    public final void save(final int userId, final int accountType, final String accountName) {
        try {
            BBAccountInfo info = queryOne(userId, accountType);
            if (info == null) {
                info = new BBAccountInfo();
                info.setUserId(userId);
                info.setAccountType(accountType);
            }
            info.setAccountName(accountName);
            dao().createOrUpdate(info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** All accounts of a type, ordered by user id. */
    public final List<BBAccountInfo> queryAll(final int accountType) {
        try {
            return dao().queryBuilder().orderBy(BBAccountInfo.FIELD_USER_ID, true)
                    .where().eq(BBAccountInfo.FIELD_ACCOUNT_TYPE, accountType).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** The accounts of one user, ordered by type. */
    public final List<BBAccountInfo> queryByType(final int userId) {
        try {
            return dao().queryBuilder().orderBy(BBAccountInfo.FIELD_ACCOUNT_TYPE, true)
                    .where().eq(BBAccountInfo.FIELD_USER_ID, userId).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    public final BBAccountInfo queryOne(final int userId, final int accountType) {
        try {
            return dao().queryBuilder().where().eq(BBAccountInfo.FIELD_USER_ID, userId)
                    .and().eq(BBAccountInfo.FIELD_ACCOUNT_TYPE, accountType).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /** The account of this type with this name (phone number, Facebook id), or null. */
    public final BBAccountInfo queryByProvider(final String accountName, final int accountType) {
        try {
            return dao().queryBuilder().where().eq(BBAccountInfo.FIELD_ACCOUNT_NAME, accountName)
                    .and().eq(BBAccountInfo.FIELD_ACCOUNT_TYPE, accountType).queryForFirst();
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public final void clear() {
        try {
            dao().deleteBuilder().delete();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
