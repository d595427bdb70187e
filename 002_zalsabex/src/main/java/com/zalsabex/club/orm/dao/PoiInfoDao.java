/*
 * Stores point-of-interest records in a local table keyed by a long poi id, through the ORMLite
 * DAO from getDao(). It offers single-row read, create-if-missing and upsert, a full listing, a
 * batched upsert of a list, and a clear that deletes every row. SQL failures are caught in each
 * method; reads then return null.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PoiInfoDao extends BaseInfoDao<DBPoiInfo, Long> {
	Logger mLogger = GameContext.getInstance().getLogger();
	public PoiInfoDao(DatabaseHelper helper) {
		super(helper, DBPoiInfo.class);
	}

	public DBPoiInfo get(long poiId){
    	DBPoiInfo clubInfo = null;
    	try{
    		clubInfo = getDao().queryForId(poiId);
    	}catch(SQLException ex){
    	}
    	return clubInfo;
    }
	
	/**
	 * If a row with this poi id exists it is returned; otherwise a new object with only the id set
	 * is inserted and returned.
	 */
	public DBPoiInfo getOrCreate(long poiId){
		DBPoiInfo poiInfo = null;
		try{
			Dao<DBPoiInfo,Long> dao = getDao();
			DBPoiInfo poi = new DBPoiInfo();
			poi.setPoiid(poiId);
			poiInfo = dao.createIfNotExists(poi);
		}catch(SQLException e){
		}
		return poiInfo;
	}
	
	public void save(DBPoiInfo data){
    	try{
    		getDao().createOrUpdate(data);
    	}catch(SQLException ex){
    		ex.printStackTrace();
    	}
    }
	
	public List<DBPoiInfo> getAll(){
    	List<DBPoiInfo> aInfos = null;
    	try{
    		aInfos = getDao().queryForAll();
    	}catch(SQLException ex){
    	}
    	return aInfos;
    }
	
	 /**
	  * Skips null or empty input; otherwise upserts each element in one callBatchTasks call, and
	  * any failure, including a cast of a non-DBPoiInfo element, is caught and printed.
	  */
	 public void updatePoiList(final List list) {
	        if (list  != null && list.size() > 0) {
	            try {
	                final Dao<DBPoiInfo,Long> dao = getDao();
	                dao.callBatchTasks(new Callable() {

	                    @Override
	                    public Object call() throws Exception {
	                    	 for (Object obj: list) {
		                    	DBPoiInfo friend = (DBPoiInfo) obj;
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
	  * Reads all rows first, then deletes that collection.
	  */
	 public void clear() {
	     	try {
	     		 Dao<DBPoiInfo,Long> dao = this.getDao();
	     		 List<DBPoiInfo> items = dao.queryForAll();
	     		 dao.delete(items);
	     			
	     	} catch (SQLException ex) {
	        }
	    }
}
