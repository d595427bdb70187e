/*
 * Background task that sends one DBBarSendingInfo. It first uploads each attached image and stops
 * at the first upload that fails. It then registers bus listeners for the command's reply and for
 * failure, starts the TCP request, and blocks on a one-count latch for up to 5 seconds. The
 * listeners run on another thread and talk to the task through the volatile fields: the
 * request-success flag, the status code and the latch. The task returns true only when some reply
 * arrived in time; it shows a toast for the outcome and posts a completion event.
 */
package com.zalsabex.bars.task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.network.TCPBarSendingInfoRequest;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.manager.file.FileTransferManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.taskqueue.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Uploads the attached images, then sends the thread or post and waits for the server response
 */
public class SendThreadTask extends Task {
    /**
     * The item being sent. Its request id is how both listeners recognise replies to this send.
     */
    DBBarSendingInfo threadInfo;
    /**
     * Set by either listener when any reply for this request id arrives, error replies included.
     */
    volatile boolean mRequestSuccess = false;
    /**
     * Zero means the server accepted the request; any other value is the error code from a failed
     * reply.
     */
    volatile int mStatusCode = 0;
    /**
     * Created just before the request starts; a listener counts it down to wake the waiting task
     * early.
     */
    volatile CountDownLatch mTimer;

    public SendThreadTask(DBBarSendingInfo threadInfo) {
        this.threadInfo = threadInfo;
    }

    private AnyThreadListener mOnPostSuccess = new AnyThreadListener() {

        @Override
        public void onEvent(BusEvent event) {
            // Each branch checks the event type and that its request id equals threadInfo's, so
            // replies to other sends on the same channel are ignored.
            if (event instanceof PostEvent
                    && ((PostEvent) event).getRequestId().getId() == threadInfo.getRequestId()) {
                mRequestSuccess = true;
                mStatusCode = 0;
                if (mTimer != null) {
                    Logger.debug("get post response!");
                    mTimer.countDown();
                }
            } else if (event instanceof ThreadEvent
                    && ((ThreadEvent) event).getRequestId().getId() == threadInfo.getRequestId()) {
                mRequestSuccess = true;
                mStatusCode = 0;
                if (mTimer != null) {
                    Logger.debug("get thread response!");
                    mTimer.countDown();
                }
            } else if (event instanceof NetworkEvent
                    && ((NetworkEvent) event).getRequestId().getId() == threadInfo.getRequestId()) {
                mRequestSuccess = true;
                mStatusCode = 0;
                if (mTimer != null) {
                    Logger.debug("update thread successfully");
                    mTimer.countDown();
                }
            }
        }
    };
    /**
     * Listens on the failure channel. It counts any matching reply as a response, but records the
     * server's error code.
     */
    private AnyThreadListener mOnPostStatusUpdate = new AnyThreadListener() {

        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof NetworkEvent) {
                if (((NetworkEvent) event).getRequestId().getId() == threadInfo.getRequestId()) {
                    mStatusCode = ((NetworkEvent) event).getErrorCode();
                    // The flag is set here too, so a failure reply ends the wait at once instead
                    // of after the full 5 seconds.
                    mRequestSuccess = true;
                    if (mTimer != null) {
                        Logger.debug("get post error! %d", mStatusCode);
                        mTimer.countDown();
                    }
                }
            }
        }
    };

    @Override
    protected boolean onExecuteInBackground() throws InterruptedException {
        int statusStringId = 0;
        String[] fileNames = threadInfo.getFileNames();
        boolean allSuccess = true;
        // A null or empty file list skips the uploads. Otherwise each image is read and uploaded
        // in order, and the first failure stops the loop, so nothing is sent.
        if (fileNames != null && fileNames.length > 0) {
            for (String fileName : fileNames) {
                byte[] data = BTBarImageManager.getInstance().loadImageData(fileName);
                boolean success = FileTransferManager.getInstance().uploadSync(fileName, data);
                if (!success) {
                    allSuccess = false;
                    break;
                }
            }
        }

        if (allSuccess) {
            // The request starts only after the listeners and the latch exist, so an early
            // response still releases the wait.
            // 48 selects the post listener and 50 the update listener; every other command waits
            // on thread creation.
            final boolean isPost = threadInfo.getCommand() == 48;
            final boolean isUpdate = threadInfo.getCommand() == 50;
            EventBus2.register("create_post_failed", mOnPostStatusUpdate, BusType.NETWORK_BUS);
            if (isPost) {
                EventBus2.getNetworkBus().registerListener("create_post_received",
                        mOnPostSuccess);
            } else if (isUpdate) {
                EventBus2.getNetworkBus().registerListener("update_post_info_received",
                        mOnPostSuccess);
            } else {
                EventBus2.getNetworkBus().registerListener("create_thread_received",
                        mOnPostSuccess);
            }

            // wait up to 5s for a response, then proceed
            mTimer = new CountDownLatch(1);
            new TCPBarSendingInfoRequest(threadInfo.getRequestId(), threadInfo.getCommand(), threadInfo.getData()).start();
            try {
                // The boolean from await is ignored; a timeout is seen as mRequestSuccess still
                // being false. An InterruptedException propagates out of the task, but only after
                // the finally block has removed the listeners.
                mTimer.await(5000, TimeUnit.MILLISECONDS);
            } finally {
                // The listeners come off the same channels they were put on, chosen by the same
                // isPost and isUpdate flags, so none stays on the bus after this send.
                EventBus2.unregister("create_post_failed", mOnPostStatusUpdate, BusType.NETWORK_BUS);
                if (isPost) {
                    EventBus2.getNetworkBus().unregisterListener("create_post_received",
                            mOnPostSuccess);
                } else if (isUpdate) {
                    EventBus2.getNetworkBus().unregisterListener("update_post_info_received",
                            mOnPostSuccess);
                } else {
                    EventBus2.getNetworkBus().unregisterListener("create_thread_received",
                            mOnPostSuccess);
                }
            }

            Logger.debug("create %s %s", isPost ? "post" : "thread",
                    mRequestSuccess ? "ok" : "failed");
            if (mRequestSuccess) {
                if (mStatusCode == 0) {
                    // Example: command 48 with a clean reply gives the post-sent toast. Command 32
                    // gives the thread toast and 50 the update toast. Any other command shows no
                    // toast.
                    switch (threadInfo.getCommand()) {
                        case 32:
                            statusStringId = R.string.bt_bar_thread_sent_successfully;
                            break;
                        case 48:
                            statusStringId = R.string.bt_bar_post_sent_successfully;
                            break;
                        case 50:
                            statusStringId = R.string.bt_bar_post_update_sucessfully;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Example: error code 17 from the failure channel gives the thread-not-found
                    // toast. Codes other than 16, 17 and 18 fall back to the generic error text.
                    switch (mStatusCode) {
                        case 16:
                            statusStringId = R.string.label_bar_notification_bar_not_found;
                            break;
                        case 17:
                            statusStringId = R.string.label_bar_notification_thread_not_found;
                            break;
                        case 18:
                            statusStringId = R.string.label_bar_notification_post_not_found;
                            break;
                        default:
                            statusStringId = R.string.alert_error;
                            break;
                    }
                }
                if (statusStringId != 0) {
                    ToastManager.showToastRes(statusStringId);
                }
                // The completion event is posted for every reply received in time, error replies
                // included, carrying this send's request id and no data.
                EventBus2.getNetworkBus().postEvent("thread_or_post_sent_successfully", new NetworkEvent(new RequestId(threadInfo.getRequestId()), null));
                return true;
            }
        }

        // This line is reached only after a failed upload or a timeout. In both cases
        // statusStringId is still 0, so the result is false.
        return statusStringId != 0;
    }
}
