/*
 * Saves and loads club records keyed by an integer club id, one at a time or in batches. The three
 * list writers run createOrUpdate for each element inside callBatchTasks. Two of them take raw
 * lists and cast each element to DBClubInfo. Each method catches database errors itself, giving
 * null or no action.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubInfoDao extends BaseInfoDao<DBClubInfo,Integer> 
{
    Logger mLogger = GameContext.getInstance().getLogger();

    public ClubInfoDao(DatabaseHelper helper)
    {
        super(helper, DBClubInfo.class);
    }
    
    /**
     * Primary-key lookup; returns null when the club is missing or the query fails.
     */
    public DBClubInfo get(int clubId)
    {
        DBClubInfo record = null;
        try {
            record = getDao().queryForId(clubId);
        } catch (SQLException e) {
        }
        return record;
    }
    
    public void save(DBClubInfo info)
    {
        try {
            getDao().createOrUpdate(info);
        } catch (SQLException e) {
        }
    }
    
    /**
     * Returns every stored club; null on failure.
     */
    public List<DBClubInfo> getALLClubs()
    {
        try{
            return getDao().queryForAll();
        } catch(Exception e) {
        } 
        return null;
    }
    
    /**
     * Filters the clubid column by the uid argument as passed; returns null on failure.
     */
    public List<DBClubInfo> getALLClubs(int uid)
    {
        try{
            return getDao().queryForEq("clubid", uid);
        } catch(Exception e) {
        } 
        return null;
    }
    
    /**
     * Returns the stored club for this id, or inserts and returns a record carrying only the id.
     */
    public DBClubInfo getOrCreate(int clubId) {
        try{
            DBClubInfo clubInfo = new DBClubInfo();
            clubInfo.setClubId(clubId);
            return getDao().createIfNotExists(clubInfo);
        } catch(SQLException e) {
        }
        return null;
    }
    
    /**
     * A null or empty list returns without touching the DAO. Every element must be a DBClubInfo:
     * any other type throws ClassCastException inside the batch, and the catch drops it.
     */
    public void updateClubSimpInfo(final List list) {
        if( null != list && list.size() > 0 ){
            try {
                final Dao<DBClubInfo, Integer> clubDao = getDao();
                clubDao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for (int i = 0 ; i < list.size() ; i++) {
                            clubDao.createOrUpdate((DBClubInfo)list.get(i)); 
                        }
                        return null;
                    }
                });
            }catch(SQLException e) {
            } catch(Exception e) {
            }
        }
    }
    
    /**
     * Runs the same batch upsert as updateClubSimpInfo, but a failure prints its stack trace
     * rather than being dropped silently.
     */
    public void updateClubList(final List list) {
        if(null != list && list.size() > 0) {
            try {
                final Dao<DBClubInfo, Integer> clubDao = getDao();
                clubDao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for (Object object : list) {
                            DBClubInfo info = (DBClubInfo) object;
                            clubDao.createOrUpdate(info);
                        }
                        return null;
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * No null check here: a null list fails inside the batch and is caught there. The list is
     * typed, so no cast is needed.
     */
    public void saveClubsInList(final List<DBClubInfo> list) {
        try {
            final Dao<DBClubInfo, Integer> clubDao = getDao();
            clubDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBClubInfo clubInfo : list) {
                        clubDao.createOrUpdate(clubInfo);
                    }
                    return null;
                }
            });
        } catch(Exception e) {
        }
    }
}
