/*
 * Keeps an in-memory list of buzz posts per club, ordered by post id from highest to lowest, and
 * updates it when a post is added or deleted. Posts are also read from the local database page by
 * page. Failed posts are split by age: recent ones are pushed again to BTClubBuzzSendingQueue, and
 * older ones are reported for deletion on BuzzEventBus.
 */
package com.zalsabex.club.manager;

import com.zalsabex.buzz.event.bus.BuzzEventBus;
import com.zalsabex.buzz.event.bus.FailedBuzzEvent;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Function;
import com.veltenex.util.ListUtils;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubBuzzManager {

	private Map<Integer, List<BTClubBuzzItem>> mCache;
	private static BTClubBuzzManager mInstance;
	
	private BTClubBuzzManager(){
		mCache = new HashMap<Integer, List<BTClubBuzzItem>>();
	}
	
	public static synchronized BTClubBuzzManager getInstance(){
		if(mInstance == null){
			mInstance = new BTClubBuzzManager();
		}
		return mInstance;
	}

	/**
	 * Removes the first post with a matching id. A missing or empty list, or no match, leaves the
	 * cache unchanged.
	 */
	public void deletePost(int clubId, long postId) {
		List<BTClubBuzzItem> list = mCache.get(clubId);
		if(list == null || list.isEmpty()){
			return;
		}
		int delIdx = -1;
		int i = 0;
		for(BTClubBuzzItem item : list){
			if(item.getPostId() == postId){
				delIdx = i;
				break;
			}
			i++;
		}
		
		if(delIdx != -1){
			list.remove(delIdx);
		}
	}
	
	/**
	 * Inserts before the first post with a smaller id. Example: with ids [9, 7, 4] and post 8, 8
	 * <= 9 moves on and 8 > 7 gives index 1, so the result is [9, 8, 7, 4]. A post whose id is not
	 * above any cached id is not added. A post for a club without a non-empty list is not added
	 * either.
	 */
	public void addPost(BTClubBuzzItem post){
		List<BTClubBuzzItem> list = mCache.get(post.getClubId());
		if(list == null || list.isEmpty()){
			return;
		}
		
		int insertIdx = -1;
		int i = 0;
		for(BTClubBuzzItem item : list){
			if(post.getPostId()<=item.getPostId()){
				i++;
			}else{
				insertIdx = i;
				break;
			}
		}
		
		if(insertIdx != -1){
			list.add(insertIdx, post);
		}
		
	}

	public void clearCache(int clubId) {
		mCache.remove(clubId);	
	}
	
	/**
	 * Get the buzz posts from local db  
	 * @param clubId   The id of the club.
	 * @return return the buzz list
	 */
	public List<BTClubBuzzItem> getBuzzPostsFromDB(int clubId, long lastPostId, int limit){
		
		// A null DAO result becomes an empty list; each row is wrapped in a BTClubBuzzItem.
		List<DBClubBuzzPost> buzzPosts = DatabaseManager.getInstance()
				.getClubBuzzPostDao().getAllBuzzPost(clubId, lastPostId, limit);
		
		if (buzzPosts == null) {
			return new ArrayList<BTClubBuzzItem>();
		}

		return ListUtils.transform(buzzPosts,
				new Function<DBClubBuzzPost, BTClubBuzzItem>() {

					@Override
					public BTClubBuzzItem transform(DBClubBuzzPost source) {
						return new BTClubBuzzItem(source);
					}
				});
	}

	public void checkFailedItems(){
		List<DBClubBuzzPost> items = DatabaseManager.getInstance().getClubBuzzPostDao().getFailedItems();
		// if no failed items, return
	    if (items == null) return;

		List<Long> itemsToDelete = new ArrayList<Long>();
	    for (DBClubBuzzPost item : items) {
	      // There is no absolute value here, so a timestamp ahead of the current time counts as
	      // recent; a post more than 600 behind is marked for deletion.
	      if (TimeUtil.getCurrentTime() - item.getTimestamp() > 600) {
	        itemsToDelete.add(item.getBuzzId());
	      } else {
	        PasswordModel passwordModel = new PasswordModel();
	        BTClubBuzzSendingQueue.getInstance().push(passwordModel, item);
	      }
	    }
	    // Posted whenever failed items were found, even if none is old enough to delete.
	    BuzzEventBus.getInstance().post("RESENT_FAILED_BUZZ", new FailedBuzzEvent(itemsToDelete));
	}
}
