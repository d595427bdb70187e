/*
 * Looks up and saves one check-in record per bar id through the ORMLite dao from BarBaseDao; a
 * SQLException makes get return null and save do nothing.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class BarCheckInDao extends BarBaseDao<DBBarCheckIn, Integer> {

    public BarCheckInDao(DatabaseHelper helper) {
        super(helper, DBBarCheckIn.class);
    }

    public DBBarCheckIn get(Integer barId) {
        DBBarCheckIn checkInInfo = null;
        try {
            Dao<DBBarCheckIn, Integer> dao = getDao();
            checkInInfo = dao.queryForId(barId);
        } catch (SQLException e) {
        }
        return checkInInfo;
    }

    /**
     * Upserts by the bean's id, replacing any stored record for that bar.
     */
    public void save(DBBarCheckIn checkIn) {
        try {
            Dao<DBBarCheckIn, Integer> dao = getDao();
            dao.createOrUpdate(checkIn);
        } catch (SQLException e) {
        }
    }
}
