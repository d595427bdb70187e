package com.zalsabex.buzz.dao;

import com.j256.ormlite.dao.Dao;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;

import java.sql.SQLException;

/**
 * The circles buzz items are shared with.
 */
public class BuzzItemCircleDao {

    private final Dao<BBBuzzItemCircleInfo, Long> mDao;

    BuzzItemCircleDao(Dao<BBBuzzItemCircleInfo, Long> dao) {
        mDao = dao;
    }

    public void justCreate(BBBuzzItemCircleInfo info) {
        try {
            mDao.create(info);
        } catch (SQLException e) {
        }
    }
}
