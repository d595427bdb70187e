package com.zalsabex.bars.beetalkapi;

import com.zalsabex.club.orm.dao.BaseInfoDao;

import java.util.HashMap;

/**
 * What the bars DatabaseHelper needs from its manager: the registered DAOs, one table each.
 */
public interface IDatabaseManagerAPI {
    HashMap<String, BaseInfoDao> getDaoMap();
}
