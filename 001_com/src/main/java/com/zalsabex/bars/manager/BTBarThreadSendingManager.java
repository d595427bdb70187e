/*
 * Restarts pending thread and post sends stored in the database, and builds a short list of failed
 * sends for reminders. checkFailedItems enqueues one SendThreadTask per pending row. getData
 * rebuilds the list from the error rows on every call. It keeps the last three rows and deletes
 * older ones from the database.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.task.SendThreadTask;
import com.veltenex.taskqueue.TaskDeliveryService;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BTBarThreadSendingManager {

    private LinkedList<BTBarPersistentRemindInfo> mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
    private final static int MAX_LENGTH = 3;

    /**
     * A null result from the DAO enqueues nothing.
     */
    public void checkFailedItems() {
        List<DBBarSendingInfo> items = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostSending();
        if (items != null) {
            for (DBBarSendingInfo item : items) {
                SendThreadTask task = new SendThreadTask(item);
                TaskDeliveryService.enqueue(task);
            }
        }
    }

    public LinkedList<BTBarPersistentRemindInfo> getData() {
        reloadFromDB();
        return mQueueData;
    }

    /**
     * The list is replaced, not appended to, so each call reflects only the current error rows.
     */
    private Queue<BTBarPersistentRemindInfo> reloadFromDB() {
        mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        List<DBBarSendingInfo> errorMessages = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostError();
        if (errorMessages != null && errorMessages.size() > 0) {
            for (DBBarSendingInfo item : errorMessages) {
                addQueue(BTBarPersistentRemindInfo.generatePersistentRemindInfoFromDB(item));
            }
        }
        return mQueueData;
    }

    /**
     * With five error rows, adding the fourth polls the first and adding the fifth polls the
     * second, and both polled rows are deleted from the database, leaving the last three.
     */
    private void addQueue(BTBarPersistentRemindInfo item) {
        if (mQueueData == null) {
            mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        }
        mQueueData.add(item);
        if (mQueueData.size() > MAX_LENGTH) {
            BTBarPersistentRemindInfo pItem = mQueueData.poll();
            DatabaseManager.getInstance().getBarSendingInfoDao().delete(pItem.getRequestId());
        }
    }
}
