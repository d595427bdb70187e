package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.veltenex.bean.BBLookAroundInfo;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Writes the look-around rows (new or replacing the stored row of the same id) inside one
 * callBatchTasks batch of LookAroundInfoManager.save.
 */
final class LookAroundInfoBatchTask implements Callable<Void> {

    final LookAroundInfoManager owner;
    final Collection<BBLookAroundInfo> infos;
    final Dao<BBLookAroundInfo, Integer> dao;

    LookAroundInfoBatchTask(LookAroundInfoManager owner, Collection<BBLookAroundInfo> infos,
            Dao<BBLookAroundInfo, Integer> dao) {
        this.owner = owner;
        this.infos = infos;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (BBLookAroundInfo info : infos) {
            dao.createOrUpdate(info);
        }
        return null;
    }
}
