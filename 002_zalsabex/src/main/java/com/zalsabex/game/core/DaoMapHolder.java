/*
 * Declares access to a map from string keys to BaseInfoDao instances.
 */
package com.zalsabex.game.core;

import com.zalsabex.club.orm.dao.BaseInfoDao;

import java.util.HashMap;

public interface DaoMapHolder {
    HashMap<String, BaseInfoDao> getDaoMap();
}
