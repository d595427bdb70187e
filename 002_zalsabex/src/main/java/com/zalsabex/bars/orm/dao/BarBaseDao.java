package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.club.orm.dao.BaseInfoDao;

/**
 * Base of the bars DAOs, bound to the bars DatabaseHelper of the logged-in user.
 */
public abstract class BarBaseDao<T, ID> extends BaseInfoDao<T, ID> {

    protected BarBaseDao(DatabaseHelper helper, Class<T> clazz) {
        super(helper, clazz);
    }
}
