/*
 * Reads and writes locally stored system event records through the ORMLite DAO that the base
 * class's getDao() supplies. Callers can fetch, create-if-missing or upsert one event by its long
 * id, list events newest first, look up a pending join request, delete events, and mark every
 * unseen event as seen in one update. Each method catches SQLException itself, so lookups return
 * null on failure and writes just stop, at most printing a stack trace.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubSysEventsDao extends BaseInfoDao<DBSystemEvent, Long> {
	Logger mLogger = GameContext.getInstance().getLogger();
	public ClubSysEventsDao(DatabaseHelper helper) {
		super(helper, DBSystemEvent.class);
	}
	
	public DBSystemEvent get(long msgId){
		DBSystemEvent e = null;
		try{
			e = getDao().queryForId(msgId);
		}catch(SQLException ex){
		}
		return e;
	}
	
	/**
	 * Builds an event with only msgId set; createIfNotExists returns the stored row when that id
	 * already exists, otherwise inserts this otherwise blank event and returns it.
	 */
	public DBSystemEvent getOrCreate(long msgId){
		DBSystemEvent e = null;
		try{
			Dao<DBSystemEvent, Long> dao = getDao();
			DBSystemEvent event = new DBSystemEvent();
			event.setMsgId(msgId);
			e = dao.createIfNotExists(event);
			
		}catch(SQLException ex){
		}
		return e;
	}
	
	public void save(DBSystemEvent data){
		try{
			getDao().createOrUpdate(data);
		}catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
	public List<DBSystemEvent> getAllClubActivities(){
		List<DBSystemEvent> alist = null;
		try{
			Dao<DBSystemEvent, Long> dao = getDao();
			QueryBuilder<DBSystemEvent, Long> qb = dao.queryBuilder();
			// Passing false sorts by timeStamp descending, so the newest event comes first.
			qb.orderBy("timeStamp", false);
			alist = qb.query();
		}catch(SQLException ex){
		}
		return alist;
	}
	
	/**
	 * Matches userIdsJson as an exact string, so only rows whose stored list holds just this one
	 * inviter, serialized the same way, are found; for inviteBy 42 the compared value is
	 * {"list":[42]}, and a row listing [42,7] does not match.
	 */
	public DBSystemEvent getJoinRequestEvent(int clubId, int inviteBy){
		DBSystemEvent e = null;
		try{
			
			Dao<DBSystemEvent, Long> dao = getDao();
			QueryBuilder<DBSystemEvent, Long> qb = dao.queryBuilder();
			JSONObject json = new JSONObject();
			List<Integer> users = new ArrayList<Integer>(Arrays.asList(inviteBy));
			json.put("list", new JSONArray(users));
			// event code 7 marks a club join request
			qb.where().eq("status", 0).and()
			.eq("eventCode", 7).and()
			.eq("clubId", clubId).and()
			.eq("userIdsJson", json.toString());
			
			// queryForFirst yields null when no row meets all four conditions, and the JSON or SQL
			// failure paths also leave the result null.
			e = qb.queryForFirst();
			return e;
			
		}catch(SQLException ex){
		}catch(JSONException ex){
		}
		return e;
	}
	
	public void delete(long eid){
		try{
			getDao().deleteById(eid);
		}catch(SQLException ex){
		}
	}
	public void delete(DBSystemEvent e){
		try{
			getDao().delete(e);
		}catch(SQLException ex){
		}
	}
	
	public void deleteAll(){
		try{
			// A delete builder with no where clause removes every row in the table.
			getDao().deleteBuilder().delete();
		}catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
	public void markAllSeen(){
		try{
			Dao<DBSystemEvent, Long> dao = getDao();
			UpdateBuilder<DBSystemEvent, Long> updateBuilder = dao.updateBuilder();
			// One UPDATE moves every row with viewStatus 0 to 1, and rows already at 1 are left
			// alone.
			updateBuilder.where().eq("viewStatus", 0);
			updateBuilder.updateColumnValue("viewStatus", 1);
			updateBuilder.update();
			// The bulk update bypasses ORMLite's object cache, so clearing it makes later reads
			// load the new viewStatus.
			dao.clearObjectCache();
		}catch(SQLException ex){
			ex.printStackTrace();
		}
	}
	
}
