package com.zalsabex.bars.manager;

import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.manager.ClubChatListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Keeps the newest failed thread/post sends, at most MAX_LENGTH, mirrored from their database
 * rows.
 */
public class BTBarThreadSendingManager implements ClubChatListener {

	private static volatile BTBarThreadSendingManager __instance;
	Queue<BTBarPersistentRemindInfo> mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
	
	/**
	 * Singleton on getInstance
	 * @return BTBarThreadSendingManager instance
	 */
	public static BTBarThreadSendingManager getInstance() {
		if (__instance == null) {
			synchronized(BTBarManager.class) {
				if (__instance == null) {
					__instance = new BTBarThreadSendingManager();
				}
			}
		}
		return __instance;
	}
	
	private BTBarThreadSendingManager() {
		reloadFromDB();
	}
	
	/**
	 * Re-Load all failed item from DB and store in queue (refer to constant MAX_LENGTH)
	 * @return new queue after reload
	 */
	public Queue<BTBarPersistentRemindInfo> reloadFromDB() {
		mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
		List<DBBarSendingInfo> failedSendingInfoList= 
				DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostError();
		// Items go through addQueue, so extra rows are deleted from the database while loading.
		// With 5 error rows and MAX_LENGTH 3, the first 2 in list order are removed and the last 3
		// are kept.
		if (failedSendingInfoList!=null && failedSendingInfoList.size()>0) {
			Iterator<DBBarSendingInfo> it = failedSendingInfoList.iterator();
			while(it!=null && it.hasNext()) {
				DBBarSendingInfo barSendingInfo = it.next();
				BTBarPersistentRemindInfo item= BTBarPersistentRemindInfo.generatePersistentRemindInfoFromDB(barSendingInfo.getRequestId());
				addQueue(item);
			}
		}
		return mQueueData;
	}
	
	/*
	 * inner function to maintain the failed item queue (It's a FIFO structure, if more item than the upper limit)
	 * oldest item will be removed from database and queue)
	 */
    private void addQueue(BTBarPersistentRemindInfo item) {
         if (mQueueData == null) {
        	 mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        }
        mQueueData.add(item);
        if (mQueueData.size() > MAX_LENGTH) {
        	BTBarPersistentRemindInfo removed = mQueueData.poll();
        	DatabaseManager.getInstance().getBarSendingInfoDao().delete(removed.getRequestId());
        }
    }
	
    /**
     * Check failed item and try re-send (This should be called when new connection setup)
     */
	public void checkFailedItems() {
		// This reads the rows still marked as sending, not the error rows kept in mQueueData.
		List<DBBarSendingInfo> failedSendingInfoList= 
				DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostSending();
		if (failedSendingInfoList!=null) {
			Iterator<DBBarSendingInfo> it = failedSendingInfoList.iterator();
			while(it!=null && it.hasNext()) {
				DBBarSendingInfo item = it.next();
				BTBarThreadSendingQueue.getInstance().push(item);
			}
		}
	}
	
	/**
	 * Sends a failed thread or post again: it leaves the failed queue and goes back on the sending
	 * queue, stored as sending from now, so the queue's time limit counts from the resend.
	 * Listeners of "thread_or_post_sent_or_discard_pressed" refresh the reminder.
	 */
	public void resend(long requestId) {
		removeFromQueue(requestId);
		DBBarSendingInfo info = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
		if (info != null) {
			info.setStatusSending();
			info.setAddTimeNow();
			DatabaseManager.getInstance().getBarSendingInfoDao().save(info);
			BTBarThreadSendingQueue.getInstance().push(info);
		}
		EventBus.getInstance().post("thread_or_post_sent_or_discard_pressed", new BaseEvent(requestId));
	}

	/**
	 * Drops a failed thread or post: it leaves the failed queue and its stored row is deleted.
	 */
	public void discard(long requestId) {
		removeFromQueue(requestId);
		DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId);
		EventBus.getInstance().post("thread_or_post_sent_or_discard_pressed", new BaseEvent(requestId));
	}

	private void removeFromQueue(long requestId) {
		Iterator<BTBarPersistentRemindInfo> it = mQueueData.iterator();
		while (it.hasNext()) {
			if (it.next().getRequestId() == requestId) {
				it.remove();
			}
		}
	}

	/**
	 * Getter of failed item queue 
	 * @return failed item queue
	 */
	public Queue<BTBarPersistentRemindInfo> getData() {
		return mQueueData;
	}
	
	/**
	 * Clears the singleton so the next getInstance reloads from the database for the new user.
	 */
	public void logout(){
		__instance = null;
	}
	
	public static final int MAX_LENGTH = 3; 
	
}
