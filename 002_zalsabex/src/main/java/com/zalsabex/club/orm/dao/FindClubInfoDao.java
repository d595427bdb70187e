/*
 * Keeps club search results in a local table keyed by integer club id, using the ORMLite DAO from
 * getDao(). Single rows are read, created if missing or upserted, and whole lists are read,
 * upserted in one batch, removed, or cleared. SQL errors are caught inside each method, so reads
 * return null on failure and writes end quietly.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FindClubInfoDao extends BaseInfoDao<DBFindClubInfo, Integer>{
	Logger mLogger = GameContext.getInstance().getLogger();
	public FindClubInfoDao(DatabaseHelper helper) {
		super(helper, DBFindClubInfo.class);
	}

	public DBFindClubInfo get(int clubId){
    	DBFindClubInfo clubInfo = null;
    	try{
    		clubInfo = getDao().queryForId(clubId);
    	}catch(SQLException ex){
    	}
    	return clubInfo;
    }
	
	/**
	 * createIfNotExists returns the existing row for this club id, or inserts a new object holding
	 * only the id and returns it.
	 */
	public DBFindClubInfo getOrCreate(int clubId){
		DBFindClubInfo clubInfo = null;
		try{
			DBFindClubInfo findClub = new DBFindClubInfo();
			findClub.setClubId(clubId);
			clubInfo = getDao().createIfNotExists(findClub);
		}catch(SQLException e){
		}
		return clubInfo;
	}
	
	public void save(DBFindClubInfo data){
    	try{
    		getDao().createOrUpdate(data);
    	}catch(SQLException ex){
    	}
    }
	
	public List<DBFindClubInfo> getAllClubs(){
    	List<DBFindClubInfo> clubInfos = null;
    	try{
    		clubInfos = getDao().queryForAll();
    	}catch(SQLException ex){
    	}
    	return clubInfos;
    }
	
	 /**
	  * A null or empty list does nothing; otherwise every element is upserted by its id inside one
	  * callBatchTasks call, so the writes run as a single batch.
	  */
	 public void updateClubList(final List list) {
	        if (list  != null && list.size() > 0) {
	            try {
	                final Dao<DBFindClubInfo,Integer> dao = getDao();
	                dao.callBatchTasks(new Callable() {

	                    @Override
	                    public Object call() throws Exception {
	                    	 for (Object obj: list) {
		                    	// The list is untyped, so an element that is not a DBFindClubInfo
		                    	// throws ClassCastException, which the outer catch logs.
		                    	DBFindClubInfo friend = (DBFindClubInfo) obj;
		                    	dao.createOrUpdate(friend);
		                    }
	                   
	                        return null;
	                    }
	                });
	            } catch (Exception ex) {
	            	ex.printStackTrace();
	            }
	        }
	    }
	 
	 /**
	  * Loads every row and deletes that collection, then clears the object cache so no deleted
	  * club is still served from it.
	  */
	 public void clear() {
	     	try {
	     		 Dao<DBFindClubInfo,Integer> dao = this.getDao();
	     		 List<DBFindClubInfo> items = dao.queryForAll();
	     		 dao.delete(items);
	     		 dao.clearObjectCache();
	     			
	     	} catch (SQLException ex) {
	        }
	    }
	 
	 public void removeClubList(List<DBFindClubInfo> list){
		 try{
			 getDao().delete(list);
		 }catch(SQLException ex){
		 }
	 }
}
