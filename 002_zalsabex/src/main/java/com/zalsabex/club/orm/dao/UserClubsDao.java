/*
 * Keeps the user's clubs in a local table keyed by integer club id, through the ORMLite DAO from
 * getDao(). Rows are read by id, created if missing, upserted singly or as a batched list, and
 * cleared all at once. SQL errors are caught in each method, so get and getOrCreate return null
 * when the database call fails.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class UserClubsDao extends BaseInfoDao<DBUserClub, Integer>{
	Logger mLogger = GameContext.getInstance().getLogger();
	public UserClubsDao(DatabaseHelper helper) {
		super(helper, DBUserClub.class);
	}

	public DBUserClub get(int clubId){
    	DBUserClub clubInfo = null;
    	try{
    		clubInfo = getDao().queryForId(clubId);
    	}catch(SQLException ex){
    	}
    	return clubInfo;
    }
	
	/**
	 * The DBUserClub(clubId) constructor builds the candidate row; createIfNotExists keeps an
	 * existing row with that id instead of overwriting it.
	 */
	public DBUserClub getOrCreate(int clubId){
		DBUserClub clubInfo = null;
		try{
			
			DBUserClub userClub = new DBUserClub(clubId);
			clubInfo = getDao().createIfNotExists(userClub);
		}catch(SQLException e){
		}
		return clubInfo;
	}
	
	public void save(DBUserClub data){
    	try{
    		getDao().createOrUpdate(data);
    	}catch(SQLException ex){
    		ex.printStackTrace();
    	}
    }
	 
	 /**
	  * Null or empty lists are ignored; each element is cast to DBUserClub and upserted within a
	  * single batch call.
	  */
	 public void updateUserClubsList(final List list) {
	        if (list  != null && list.size() > 0) {
	            try {
	                final Dao<DBUserClub,Integer> dao = getDao();
	                dao.callBatchTasks(new Callable() {

	                    @Override
	                    public Object call() throws Exception {
	                    	 for (Object obj: list) {
		                    	DBUserClub friend = (DBUserClub) obj;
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
	  * Deletes every row that queryForAll returned, then clears the object cache so deleted clubs
	  * cannot be returned from it.
	  */
	 public void clear() {
	     	try {
	     		 Dao<DBUserClub,Integer> dao = this.getDao();
	     		 List<DBUserClub> items = dao.queryForAll();
	     		 dao.delete(items);
	     		 dao.clearObjectCache();
	     			
	     	} catch (SQLException ex) {
	        }
	    }
}
