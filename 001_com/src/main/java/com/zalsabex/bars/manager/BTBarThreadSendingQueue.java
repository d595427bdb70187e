/*
 * Sends thread and post requests as queue items. push wraps a database sending row. _SendingNow
 * either fails an item that is too old, or uploads its files in parallel before starting a TCP
 * request, returning a timeout scaled by the file count. _onItemSendingError marks the stored row
 * as error and posts a failure event. ack turns the reply's error code, or the item's command,
 * into a toast and posts a success event on code 0. The queue is a lazily created singleton.
 */
package com.zalsabex.bars.manager;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadPostSendingItem;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarSendingInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.app.AppContext;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.manager.queue.SendingQueue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class BTBarThreadSendingQueue extends SendingQueue<BTBarThreadPostSendingItem> {
    private static volatile BTBarThreadSendingQueue __instance = null;

    public static BTBarThreadSendingQueue getInstance() {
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
        Logger.error("sending error");
        final DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if(sendingInfo != null) {
            sendingInfo.setStatusError();
            DatabaseManager.getInstance().getBarSendingInfoDao().save(sendingInfo);
            EventBus2.getNetworkBus().postEvent("thread_or_post_sent_failure", new NetworkEvent(new RequestId(requestId), null));
        }
    }

    @Override
    protected int _SendingNow(final long requestId, BTBarThreadPostSendingItem item) {
        int addTime = item.getAddTime();
        // Items older than THREAD_SENDING_TIME_OUT seconds since being added are popped and
        // reported as failed instead of sent, and -1 is returned in place of a timeout.
        if((TimeUtils.currentUnixSeconds() - addTime) > BarConst.Time.THREAD_SENDING_TIME_OUT) {
            pop(requestId, item);
            Logger.warn("Over time limit for item:");
            _onItemSendingError(requestId, item);
            return -1;
        } else {
            final int command = item.getCommand();
            final long sendingRequestId = item.getRequestId();
            final byte[] data = item.getData();
            String files[] = item.getFile();
            if(files != null && files.length > 0) {
                // The map is keyed by file location, so a location repeated in files is loaded and
                // uploaded once, while the timeout below still counts it twice.
                Map<String, Object> dataMap = new HashMap<String, Object>(files.length);
                for(final String loc : files) {
                    dataMap.put(loc, BTBarImageManager.getInstance().loadImageData(loc));
                }

                Collection<Task<Void>> tasks = new ArrayList<>();

                for(final Map.Entry<String, Object> entry : dataMap.entrySet()) {
                    // Each upload runs on a background thread; a false result from uploadSync
                    // becomes an exception, so whenAll ends faulted.
                    tasks.add(Task.callInBackground(new Callable<Void>(){
                        @Override
                        public Void call() throws Exception {
                            if(FileTransferManager.getInstance().uploadSync(entry.getKey(), (byte[])entry.getValue())) {
                                return null;
                            } else {
                                throw new Exception("upload failure for id: " + entry.getKey());
                            }
                        }
                    }));
                }

                // send the request only after every file has been uploaded
                Task.whenAll(tasks).continueWithTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) {
                        // Runs on the UI thread after every upload has ended; if any upload
                        // faulted, it logs and the TCP request is not started.
                        if(task.isCompleted() && !task.isFaulted()) {
                            Logger.debug("Bar upload file list success");
                            TCPBarSendingInfoRequest request = new TCPBarSendingInfoRequest(sendingRequestId, command, data);
                            request.start();
                        } else {
                            Logger.warn(String.valueOf(task.getError()));
                            Logger.warn("Bar upload file error");
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR, null);

            } else {
                // With no files, the request starts at once.
                TCPBarSendingInfoRequest request = new TCPBarSendingInfoRequest(sendingRequestId, command, data);
                request.start();
            }
            // timeout: base time plus the upload time for each file
            final int baseTime = NetworkUtils.isHighSpeedNetwork(AppContext.getApplication()) ? 10000 : 20000;
            final int uploadFileTime =  NetworkUtils.isHighSpeedNetwork(AppContext.getApplication()) ? 3000 : 6000;
            // On a high-speed network with two files this gives 10000 + 2 * 3000 = 16000;
            // otherwise 20000 + 2 * 6000 = 32000.
            return baseTime + (files != null ? files.length : 0) * uploadFileTime;
        }
    }

    @Override
    protected void _onAppTerminate(long requestId, BTBarThreadPostSendingItem item) {

    }

    /**
     * The item is pushed under its own request id, taken from the wrapped row.
     */
    public void push(DBBarSendingInfo sendingInfo) {
        BTBarThreadPostSendingItem item = new BTBarThreadPostSendingItem(sendingInfo);
        super.push(item.getRequestId(), item);
    }

    @Override
    public BTBarThreadPostSendingItem ack(long requestId) {
        // A plain ack is treated as error code 0, a success.
        return ack(requestId, 0);
    }

    public BTBarThreadPostSendingItem ack(long requestId, int errorCode)
    {
        // An error text chosen here blocks the success text below.
        String toastMessage = "";
        switch(errorCode)
        {
            // Code 0 leaves the text empty; 16, 17 and 18 each pick their own resource string, and
            // any other code picks the generic alert.
            case 0:
                break;
            case 16:
                toastMessage = ResourceUtil.getString(R.string.label_bar_notification_bar_not_found);
                break;
            case 17:
                toastMessage = ResourceUtil.getString(R.string.label_bar_notification_thread_not_found);
                break;
            case 18:
                toastMessage = ResourceUtil.getString(R.string.label_bar_notification_post_not_found);
                break;

            default:
                toastMessage = ResourceUtil.getString(R.string.alert_error);
                break;
        }
        
        // The base ack runs for every error code, and its result, which may be null, is returned
        // as is.
        BTBarThreadPostSendingItem item = super.ack(requestId);
        // A success text is chosen by command 32, 48 or 50 only when there is no error text and
        // the item is non-null; other commands log a warning and use a general sent text.
        if(TextUtils.isEmpty(toastMessage) && item != null){
            switch(item.getCommand())
            {
                case 32:
                    toastMessage = ResourceUtil.getString(R.string.bt_bar_thread_sent_successfully);
                    break;
                case 48:
                    toastMessage = ResourceUtil.getString(R.string.bt_bar_post_sent_successfully);
                    break;
                case 50:
                    toastMessage = ResourceUtil.getString(R.string.bt_bar_post_update_sucessfully);
                    break;
                default:
                    Logger.warn("ack with wrong command %d", item.getCommand());
                    toastMessage = ResourceUtil.getString(R.string.label_sent_successfully);
            }
        }
        
        if(!TextUtils.isEmpty(toastMessage)) {
            ToastManager.showToast(toastMessage);
        }
        
        // Posted for code 0 even when the base ack returned null.
        if(errorCode == 0)
            EventBus2.getNetworkBus().postEvent("thread_or_post_sent_successfully", 
                new NetworkEvent(new RequestId(requestId),null));
        return item;
    }
}
