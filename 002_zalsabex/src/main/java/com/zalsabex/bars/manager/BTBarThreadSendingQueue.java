/*
 * Sends saved bar thread and post rows through BaseSendingQueue. push wraps a DBBarSendingInfo row
 * in an item keyed by its request id. _SendingNow either sends the TCP request at once, or first
 * uploads the attached images and sends the request after the upload calls back. It returns a time
 * budget that grows with the number of files, or -1 for an expired item. Failures mark the row as
 * an error, rebuild the failed queue of BTBarThreadSendingManager and fire
 * "thread_or_post_sent_failure". ack shows a toast, and on success it also rebuilds that queue and
 * fires "thread_or_post_sent_successfully".
 */
package com.zalsabex.bars.manager;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadPostSendingItem;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPNetworkRequest;
import com.zalsabex.bars.network.bar.TCPBarSendingInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.app.AppContext;
import com.veltenex.event.bus.EventBus;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.FileUploadCallback;
import com.veltenex.manager.queue.BaseSendingQueue;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.upload.FileUploadManager;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class BTBarThreadSendingQueue extends BaseSendingQueue<BTBarThreadPostSendingItem>{
	
	private static volatile BTBarThreadSendingQueue __instance;
	
	/**
	 * Singleton method
	 * @return BTBarThreadSendingQueue instance
	 */
	public static BTBarThreadSendingQueue getInstance() {
		// Double-checked locking: the field is volatile, so a thread that sees it non-null also
		// sees the finished instance.
		if (__instance == null) {
			synchronized(BTBarThreadSendingQueue.class) {
				if (__instance == null) {
					__instance = new BTBarThreadSendingQueue();
				}
			}
		}
		return __instance;
	}
	
	@Override
	protected void _onItemSendingError(long requestId, BTBarThreadPostSendingItem item) {
		Log2.info("sending error", new Object[0]);
		
		// If the row is gone, for example after discard deleted it, no status change, reload or
		// event happens.
		DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
		if (sendingInfo != null) {
			sendingInfo.setStatusError();
			DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
			// reloadFromDB rebuilds the failed queue from the rows with error status, so this row
			// joins it. When that queue holds more than MAX_LENGTH (3) items, the oldest row is
			// deleted from the database.
			BTBarThreadSendingManager.getInstance().reloadFromDB();
			
			EventBus.getInstance().fire("thread_or_post_sent_failure", 
					new NetworkEvent(new PasswordModel(requestId), null));
		}
	}

	@Override
	protected void _onAppTerminate(long requestId, BTBarThreadPostSendingItem item) {
		
	}

	@Override
	protected int _SendingNow(long requestId, BTBarThreadPostSendingItem item) {
		int tcpReqTimeout = 0;
		int fileTimeoutPerFile = 0;
		
		/**
		 * If this item is expired
		 */
		//Total time for request timeout will increase linearly to count of fileNames.
		int addTime = item.getAddTime();
		// Example: with addTime 1000 and now 1301, 301 > 300, so the item is expired; at exactly
		// 300 seconds it is still sent.
		if(TimeUtil.currentTimeInSeconds()-addTime>300) {
			// The item is popped before the error handling, and -1 is returned in place of a time
			// budget.
			pop(requestId,item);
			Log2.error("Over time limit for item:", new Object[0]);
			
			_onItemSendingError(requestId, item);
			return -1;
		}

		// These values are copied into finals so the upload callback's Runnable can still use them
		// after this method returns.
		final int command = item.getCommand();
		final long sendingRequestId = item.getRequestId();
		final byte[] data = item.getData();
		String[] fileNames = item.getFile();
		
		/**
		 * No file need to upload
		 */
		if (fileNames == null || fileNames.length <= 0) {
			TCPNetworkRequest req = new TCPBarSendingInfoRequest(sendingRequestId, command, data);
			req.start();
		}
		/**
		 * There are files attached that need to be uploaded first
		 */
		else {
			// Keyed by file name, so a name listed twice is loaded and uploaded only once.
			Map<String, byte[]> fileMap = new HashMap<String, byte[]>(fileNames.length);
			for (String fileName : fileNames) {
				byte[] fileData = BTBarImageManager.getInstance().loadImageData(fileName);
				fileMap.put(fileName, fileData);
			}
			
			// The first Runnable does nothing. The second posts the TCP request on the
			// LoopHandler, so the send happens only after the upload calls it.
			FileUploadManager.getInstance().uploadFiles(
					fileMap,
					new FileUploadCallback(new Runnable() {
						@Override
						public void run() {
						}
					}, 
					new Runnable() {
						@Override
						public void run() {
							LoopHandler.getInstance().post(new Runnable() {
								@Override
								public void run() {
									new TCPBarSendingInfoRequest(sendingRequestId, command, data).start();
								}
							});
						}
					}));
		}
		
		tcpReqTimeout = com.veltenex.network.NetworkUtil.isFastNetwork(AppContext.getContext()) ?
				10000 : 
					20000;
		fileTimeoutPerFile = com.veltenex.network.NetworkUtil.isFastNetwork(AppContext.getContext()) ?
				3000 : 
					6000;
		
		// A null file list counts as zero files, matching the no-upload branch above.
		int fileCount = fileNames==null ? 0 : fileNames.length;
		
		// Example: on a fast network with 2 files this is 10000 + 3000 * 2 = 16000; on a slow one
		// it is 20000 + 6000 * 2 = 32000; with no files it is 10000 or 20000.
		return tcpReqTimeout + (fileTimeoutPerFile * fileCount); 
	}
	
	
	public void push(DBBarSendingInfo barSendingInfo) {
		BTBarThreadPostSendingItem item = new BTBarThreadPostSendingItem(barSendingInfo);
		super.push(item.getRequestId(), item);
	}
	
	@Override
	public BTBarThreadPostSendingItem ack(long requestId) {
		// A plain ack counts as success, error code 0.
		return ack(requestId, 0); //no error
	}
	
	public BTBarThreadPostSendingItem ack(long requestId, int errorCode) {
		String toastMessage = "";
		// Codes 16, 17 and 18 pick not-found messages and any other nonzero code the generic
		// alert. Code 0 leaves the message empty so a success text can be chosen below.
		switch(errorCode) {
		// group not exist
		case 16:
			toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.label_bar_notification_bar_not_found);
			break;
		case 17:
			toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.label_bar_notification_thread_not_found);
			break;
		case 18:
			toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.label_bar_notification_post_not_found);
			break;
		case 0:
			break;
		default:
			toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.alert_error);
			break;
		}
		
		// The item is taken from the queue before any success toast is picked; a null item gets no
		// success toast.
		BTBarThreadPostSendingItem item = super.ack(requestId);
		//Load success toast when BTBarThreadPostSendingItem is found in the queue
		if(TextUtils.isEmpty(toastMessage) && item!=null) {
			
			// Commands 32, 48 and 50 each pick their own success string; any other command is
			// logged and gets the generic sent text.
			switch (item.getCommand()) {
			case 32:
			{
				toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.bt_bar_thread_sent_successfully);
			}
			break;
			case 48:
			{
				toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.bt_bar_post_sent_successfully);
			}
			break;
			case 50:
			{
				toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.bt_bar_post_update_sucessfully);
			}
			break;
			default: {
				Log2.error("ack with wrong command %d", item.getCommand());
				toastMessage = com.veltenex.util.ResourceHelper.getString(R.string.label_sent_successfully);
			}
			}
		}
		// At most one toast is shown per ack, either the error text or the success text.
		if(!TextUtils.isEmpty(toastMessage)) {
			ToastManager.getInstance().show(toastMessage);
		}
		
		// Only success rebuilds the failed queue and fires the event. Example: ack(id, 17) shows
		// the thread-not-found toast and returns the item, but fires nothing.
		if (errorCode == 0) {
			BTBarThreadSendingManager.getInstance().reloadFromDB();
			
			EventBus.getInstance().fire("thread_or_post_sent_successfully", 
					new NetworkEvent(new PasswordModel(requestId), null));
		}
		return item;
	}

}
