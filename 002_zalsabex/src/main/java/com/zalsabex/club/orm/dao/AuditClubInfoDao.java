package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for clubs under review (created or updated and not yet approved), keyed by int club id.
 */
public class AuditClubInfoDao extends BaseInfoDao<DBAuditClubInfo, Integer> {

    public AuditClubInfoDao(DatabaseHelper helper) {
        super(helper, DBAuditClubInfo.class);
    }

    public DBAuditClubInfo get(int clubId) {
        DBAuditClubInfo record = null;
        try {
            record = getDao().queryForId(clubId);
        } catch (SQLException e) {
        }
        return record;
    }

    public void save(DBAuditClubInfo info) {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DBAuditClubInfo> getALLClubs() {
        try {
            return getDao().queryForAll();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns an existing row unchanged, otherwise inserts a row with only clubId set. Returns null
     * on failure.
     */
    public DBAuditClubInfo getOrCreate(int clubId) {
        try {
            DBAuditClubInfo info = new DBAuditClubInfo();
            info.setClubId(clubId);
            return getDao().createIfNotExists(info);
        } catch (SQLException e) {
        }
        return null;
    }

    public void updateClubList(final List list) {
        if (null != list && list.size() > 0) {
            try {
                final Dao<DBAuditClubInfo, Integer> dao = getDao();
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for (Object object : list) {
                            dao.createOrUpdate((DBAuditClubInfo) object);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
