/*
 * Persists club memberships, one row per user and club, under the string id that a DBClubMember
 * built from a user id and club id reports. Lookups and deletes by user and club build a throwaway
 * DBClubMember only to get that id, so they use the same key as stored rows. addMember reads or
 * creates the row and writes only when type or opt change. The batch writers run each upsert or
 * delete inside callBatchTasks, and every method catches database errors itself.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubMemberDao extends BaseInfoDao<DBClubMember,String> 
{
    Logger mLogger = GameContext.getInstance().getLogger();

    public ClubMemberDao(DatabaseHelper helper)
    {
        super(helper, DBClubMember.class);
    }
    
    public DBClubMember get(String memberId)
    {
        DBClubMember record = null;
        try {
            record = getDao().queryForId(memberId);
        } catch (SQLException e) {
        }
        return record;
    }
    
    /**
     * Builds a throwaway member only to read its id; note that the arguments go user id first,
     * then club id.
     */
    public DBClubMember get(int userId,int clubId)
    {
        DBClubMember record = null;
        try {
            record = getDao().queryForId(new DBClubMember(userId, clubId).getId());
        } catch (SQLException e) {
        }
        return record;
    }
    
    public void save(DBClubMember record)
    {
        try {
            getDao().createOrUpdate(record);
        } catch (SQLException e) {
        }
    }
    public List<DBClubMember> getMembersInClub(int clubId) {
        List<DBClubMember> list = null;
        try {
            list = getDao().queryForEq("clubId", clubId);
        } catch (SQLException e) {
        }
        return list;
    }
    
    /**
     * Returns all memberships of a user, sorted by status ascending, then by type descending; null
     * on failure.
     */
    public List<DBClubMember> getClubsForMember(int userId) {
        List<DBClubMember> list = null;
        try {
            list = getDao().queryBuilder().orderBy(DBClubMember.FIELD_STATUS, true).orderBy(DBClubMember.FIELD_TYPE, false).where().eq("userId", userId).query();
        } catch (SQLException e) {
        }
        return list;
    }
    
    /**
     * Inserts a member with the constructor's default fields when none exists for this pair.
     * Returns the stored or inserted row, or null on failure.
     */
    private DBClubMember getOrCreate(int userId,int clubId) {
        try {
            DBClubMember newClubMember = new DBClubMember(userId,clubId);
            return getDao().createIfNotExists(newClubMember);
        } catch (SQLException e) {
        }
        return null;
    }
    
    /**
     * Takes a raw list: each element is cast to DBClubMember and upserted within one batch. A
     * wrong element type aborts the batch, and the error is caught.
     */
    public void updateFromClubMemberList(final List clubMList) {
        if(null != clubMList && clubMList.size() > 0) {
            try {
                final Dao<DBClubMember, String> dao = getDao();
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for(int i = 0; i < clubMList.size(); i++) {
                            DBClubMember clubMember = (DBClubMember) clubMList.get(i);
                            dao.createOrUpdate(clubMember);
                        }
                        return null;
                    }
                });
            } catch(Exception e) {
            }
        }
    }
    
    /**
     * Deletes the members one at a time inside a batch, matching each by its id.
     */
    public void removeFromClubMemberList(final List<DBClubMember> list) {
        if(null != list && list.size() > 0) {
            try {
                final Dao<DBClubMember, String> dao = getDao();
                dao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        for(int i = 0; i < list.size(); i++) {
                            DBClubMember clubMember = list.get(i);
                            dao.delete(clubMember);
                        }
                        return null;
                    }
                });
            } catch(Exception e) {
            }
        }
    }
    
    /**
     * Performs one bulk delete, then clears the object cache so deleted members are not served
     * from it.
     */
    public void deleteMembers(List<DBClubMember> members) {
        try {
            final Dao<DBClubMember, String> dao = getDao();
            dao.delete(members);
            dao.clearObjectCache();
        } catch(Exception e) {
        }
    }
    
    /**
     * Upserts every member in one batch; a null list fails inside the batch and is caught.
     */
    public void updateMembers(List<DBClubMember> members) {
        try {
            final Dao<DBClubMember, String> dao = getDao();
            final List<DBClubMember> memberAddList = members;
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBClubMember clubMember : memberAddList) {
                        dao.createOrUpdate(clubMember);
                    }
                    return null;
                }
            });
        } catch(Exception e) {
        }  
    }
    
    /**
     * Takes club id first, then user id, the reverse of getOrCreate. It writes only when type or
     * opt differ: a row with type 2 and opt 0, given type 2 and opt 1, gets one save with opt
     * changed, while equal values cause no write.
     */
    public void addMember(int clubId,int userId,int type, int opt) {
        boolean updated = false;
        DBClubMember clubMember = getOrCreate(userId,clubId);
        if (clubMember == null) {
            return;
        }
        if (type != clubMember.getType()) {
            clubMember.setType(type);
            updated = true;
        }
        if (opt != clubMember.getOpt()) {
            clubMember.setOpt(opt);
            updated = true;
        }
        if (updated) {
            save(clubMember);
        }
    }
    
    /**
     * Deletes by the derived id and clears the object cache so a later get cannot return the
     * removed member.
     */
    public void removeMember(int userId,int clubId) {
        try {
            Dao<DBClubMember, String> dao = getDao();
            dao.deleteById(new DBClubMember(userId,clubId).getId());
            dao.clearObjectCache();
        } catch (SQLException e) {
        }
    }
}
