package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The imported contacts (device address book, Facebook friends, recommendations).
 */
public final class LocalContactDao {

    final UserDatabase dbHelper;

    public LocalContactDao(final UserDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final Dao<BBLocalContactInfo, Integer> getDao() {
        return dbHelper.ormHelper.getLocalContactDao();
    }

    /** Inserts new contacts and updates stored ones, in one transaction. */
    public final void saveAll(final List<BBLocalContactInfo> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        try {
            final Dao<BBLocalContactInfo, Integer> dao = getDao();
            TransactionManager.callInTransaction(dbHelper.ormHelper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (BBLocalContactInfo contact : contacts) {
                        dao.createOrUpdate(contact);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void saveContacts(final List<BBLocalContactInfo> contacts) {
        saveAll(contacts);
    }

    /** Stored contacts of a type from imports before this version. */
    public final List<BBLocalContactInfo> findOlderThan(final long version, final int type) {
        try {
            return getDao().queryBuilder().where().lt(BBLocalContactInfo.FIELD_VERSION, version)
                    .and().eq(BBLocalContactInfo.FIELD_TYPE, type).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** Marks contacts as removed (true) or added (false), to be reported to the server. */
    public final void markRemoved(final List<BBLocalContactInfo> contacts, final boolean removed) {
        for (BBLocalContactInfo contact : contacts) {
            contact.setState(removed ? BBLocalContactInfo.STATE_REMOVED : BBLocalContactInfo.STATE_ADDED);
        }
        saveAll(contacts);
    }

    /** Contacts of a type in an upload state ("0", "1" or "2"). */
    public final List<BBLocalContactInfo> findByState(final String state, final int type) {
        try {
            return getDao().queryBuilder().where().eq(BBLocalContactInfo.FIELD_STATE, Integer.parseInt(state))
                    .and().eq(BBLocalContactInfo.FIELD_TYPE, type).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** Every stored contact, ordered by account when sorted is true. */
    public final List<BBLocalContactInfo> loadAll(final boolean sorted) {
        try {
            if (sorted) {
                return getDao().queryBuilder().orderBy(BBLocalContactInfo.FIELD_NUMBER, true).query();
            }
            return getDao().queryForAll();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    /** The contacts of a type, ordered by account. */
    public final List<BBLocalContactInfo> getAllContacts(final int type) {
        try {
            return getDao().queryBuilder().orderBy(BBLocalContactInfo.FIELD_NUMBER, true)
                    .where().eq(BBLocalContactInfo.FIELD_TYPE, type).query();
        } catch (Exception e) {
            Logger.logException(e);
            return new ArrayList<>();
        }
    }

    private List<BBLocalContactInfo> findByAccount(final String account, final int type) throws java.sql.SQLException {
        return getDao().queryBuilder().where().eq(BBLocalContactInfo.FIELD_NUMBER, account)
                .and().eq(BBLocalContactInfo.FIELD_TYPE, type).query();
    }

    /** The longest name stored for this account and type, "" when there is none. */
    public final String queryDisplayName(final String account, final int type) {
        String name = "";
        try {
            for (BBLocalContactInfo contact : findByAccount(account, type)) {
                if (contact.getDisplayname() != null && contact.getDisplayname().length() > name.length()) {
                    name = contact.getDisplayname();
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return name;
    }

    public final String getAlias(final String account, final int type) {
        return queryDisplayName(account, type);
    }

    public final String getDisplayNameByAccount(final String account, final int type) {
        return queryDisplayName(account, type);
    }

    /** True when a contact of this type has this account. */
    public final boolean matchesAccount(final String account, final int type) {
        try {
            return !findByAccount(account, type).isEmpty();
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }
}
