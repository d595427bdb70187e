/*
 * Reads, saves and deletes one audit record per bar id through the ORMLite dao from BarBaseDao.
 * SQLException is swallowed, so a failed read returns null and a failed write or delete does
 * nothing.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class BarAuditInfoDao extends BarBaseDao<DBBarAuditInfo, Integer> {

    public BarAuditInfoDao(DatabaseHelper helper) {
        super(helper, DBBarAuditInfo.class);
    }

    public DBBarAuditInfo get(Integer barId) {
        DBBarAuditInfo auditInfo = null;
        try {
            Dao<DBBarAuditInfo, Integer> dao = getDao();
            auditInfo = dao.queryForId(barId);
        } catch (SQLException e) {
        }
        return auditInfo;
    }

    /**
     * Inserts the bean, or replaces the stored row whose id matches the bean's id.
     */
    public void save(DBBarAuditInfo auditInfo) {
        try {
            Dao<DBBarAuditInfo, Integer> dao = getDao();
            dao.createOrUpdate(auditInfo);
        } catch (SQLException e) {
        }
    }

    public void delete(int barId) {
        try {
            Dao<DBBarAuditInfo, Integer> dao = getDao();
            dao.deleteById(barId);
        } catch (SQLException e) {
        }
    }
}
