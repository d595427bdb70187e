/*
 * Recomputes the transfer limits whenever the network bus fires the event that FileTransferManager
 * registered it for, then applies them to the shared FileClient.
 */
package com.veltenex.manager.file;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NetworkEventListener extends MainThreadListener {
    final FileTransferManager manager;

    NetworkEventListener(FileTransferManager fileTransferManager) {
        this.manager = fileTransferManager;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        // Wi-Fi gets 3 active tasks and 4 threads, and any other network gets 2 and 2. Only the
        // limits change here; queued tasks start on the next processQueue call.
        if (NetworkUtils.isWifiConnected(AppContext.getApplication())) {
            this.manager.maxQueueSize = 3;
            this.manager.maxThreads = 4;
        } else {
            this.manager.maxQueueSize = 2;
            this.manager.maxThreads = 2;
        }
        FileTransferManager.fileClient.setConcurrency(this.manager.maxQueueSize, this.manager.maxThreads);
        Logger.debug("download queue max update %d", new Object[]{Integer.valueOf(this.manager.maxQueueSize)});
    }
}
