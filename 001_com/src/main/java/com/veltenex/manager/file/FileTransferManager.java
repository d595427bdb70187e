/*
 * Queues file transfers behind a concurrency limit and tracks which storage hosts each file has
 * been used with. Queued tasks wait in pendingTasks; processQueue starts the head task through
 * DownloadManager and moves it to activeTasks, and releaseTask frees a slot and starts the next
 * one. The limits come from the network type at construction and are later changed by
 * NetworkEventListener. The synchronous upload and download calls go straight to the shared
 * FileClient and feed urlsByFile, which resolveUrl reads to choose a host.
 */
package com.veltenex.manager.file;

import android.text.TextUtils;

import com.renvemex.network.file.transfer.FileClient;
import com.renvemex.network.file.transfer.FileException;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.net.NetworkUtils;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FileTransferManager {
    private static volatile FileTransferManager instance = null;
    /**
     * Tasks handed to DownloadManager and not yet released; processQueue compares its size against
     * maxQueueSize.
     */
    private HashSet<TransferTask> activeTasks;
    /**
     * Shared by all callers; its concurrency is reset whenever the limits change.
     */
    public static FileClient fileClient = new FileClient(2, 4);
    int maxQueueSize;
    int maxThreads;
    private EventListener networkListener = new NetworkEventListener(this);
    /**
     * Waiting tasks, newest first; guarded by its own monitor as well as the instance lock.
     */
    private final ArrayDeque<TransferTask> pendingTasks;
    /**
     * Maps a file name to the set of hosts the sync calls recorded for it.
     */
    private final Map<String, Set<String>> urlsByFile;

    public static FileTransferManager getInstance() {
        if (instance == null) {
            synchronized (FileTransferManager.class) {
                if (instance == null) {
                    instance = new FileTransferManager();
                }
            }
        }
        return instance;
    }

    private FileTransferManager() {
        this.urlsByFile = new HashMap();
        this.pendingTasks = new ArrayDeque();
        this.activeTasks = new HashSet();
        // A high-speed network gets 3 active tasks and 4 threads; any other network gets 2 and 2.
        if (NetworkUtils.isHighSpeedNetwork(AppContext.getApplication())) {
            this.maxQueueSize = 3;
            this.maxThreads = 4;
        } else {
            this.maxQueueSize = 2;
            this.maxThreads = 2;
        }
        fileClient.setConcurrency(this.maxQueueSize, this.maxThreads);
        EventBus2.register("core_on_network_available", this.networkListener, BusType.NETWORK_BUS);
    }

    protected final synchronized void enqueueUpload(String str, String str2) {
        synchronized (this.pendingTasks) {
            // The first argument becomes the destination and the second the key, so processQueue
            // uses submitFetch for this task.
            TransferTask transferTask = new TransferTask(str, str2, 1);
            // Equality is by key and type, so a new request for a key already waiting replaces the
            // old entry and moves to the front; the newest request is started first.
            if (this.pendingTasks.contains(transferTask)) {
                this.pendingTasks.remove(transferTask);
            }
            this.pendingTasks.addFirst(transferTask);
            processQueue();
        }
    }

    /**
     * Called by the connectivity receiver: once connected again, the pending transfers are
     * started.
     */
    public final synchronized void onNetworkChanged(boolean connected) {
        if (connected) {
            processQueue();
        }
    }

    /**
     * The probe task matches by key alone, since every TransferTask has type 1, so a task built by
     * either constructor with that key is removed.
     */
    public final synchronized void releaseTask(String str) {
        this.activeTasks.remove(new TransferTask(str, 1));
        processQueue();
    }

    private synchronized void processQueue() {
        synchronized (this.pendingTasks) {
            // At the limit nothing starts; the task waits until releaseTask frees a slot.
            if (this.activeTasks.size() >= this.maxQueueSize) {
            } else {
                // Each call starts at most one task, the head of the deque.
                TransferTask transferTask = this.pendingTasks.peekFirst();
                if (transferTask == null) {
                } else if (this.activeTasks.contains(transferTask)) {
                    this.pendingTasks.remove(transferTask);
                } else {
                    // Only type 1 is dispatched, and TransferTask always sets type 1.
                    switch (transferTask.type) {
                        case 1:
                            if (transferTask.hasDestination) {
                                DownloadManager.getInstance().submitFetch(transferTask.destination, transferTask.key);
                                break;
                            } else {
                                DownloadManager.getInstance().startDownload(transferTask.key);
                                break;
                            }
                        default:
                            break;
                    }
                    // Moving the task to activeTasks holds its slot until releaseTask is called
                    // with its key.
                    this.activeTasks.add(transferTask);
                    this.pendingTasks.remove(transferTask);
                }
            }
        }
    }

    public final boolean uploadSync(String str, byte[] bArr) {
        Logger.debug("uploadSync, file=" + str + ", data length=" + bArr.length);
        String resolveUrl = resolveUrl(str);
        int result = fileClient.upload(resolveUrl, str, bArr, AppConfig.counter.toString(), 2);
        // Codes -5, -4 and 1 record nothing; any other result, 0 included, adds the host to the
        // file's set while the network is connected. Only 0 counts as success.
        switch (result) {
            case -5:
            case -4:
            case 1:
                break;
            default:
                if (NetworkUtils.isNetworkConnected()) {
                    recordUrl(str, resolveUrl);
                    break;
                }
                break;
        }
        if (result == 0) {
            return true;
        }
        return false;
    }

    public final byte[] downloadSync(String str, int i) {
        Logger.info("download in sync, file=" + str);
        byte[] bArr = null;
        // A null or empty name returns null without a request.
        if (!TextUtils.isEmpty(str)) {
            String resolveUrl = resolveUrl(str);
            try {
                bArr = fileClient.download(resolveUrl, str, AppConfig.counter.toString(), 2);
                return bArr;
            } catch (FileException e) {
                Logger.exception(e);
                // These codes are only logged; for any other code the host is recorded while
                // connected. Both paths return null.
                switch (e.code) {
                    case -5:
                    case -4:
                    case 1:
                    case 16:
                        break;
                    default:
                        if (NetworkUtils.isNetworkConnected()) {
                            recordUrl(str, resolveUrl);
                            return bArr;
                        }
                        break;
                }
            } catch (NullPointerException e2) {
                Logger.exception(e2);
            }
        }
        return bArr;
    }

    private synchronized String resolveUrl(String str) {
        String fileStoreBackupHost;
        // A file with recorded hosts gets one chosen by ServerConfigManager from that set; any
        // other file uses AppConfig.fileStoreBackupHost.
        if (this.urlsByFile.containsKey(str)) {
            fileStoreBackupHost = ServerConfigManager.getInstance().pickUploadServer((Set) this.urlsByFile.get(str));
        } else {
            fileStoreBackupHost = AppConfig.fileStoreBackupHost;
        }
        return fileStoreBackupHost;
    }

    /**
     * Adds the host to the file's set, creating and storing the set on the first record for that
     * file.
     */
    synchronized void recordUrl(String str, String str2) {
        Set hashSet;
        Object obj;
        if (this.urlsByFile.containsKey(str)) {
            hashSet = (Set) this.urlsByFile.get(str);
            obj = null;
        } else {
            hashSet = new HashSet();
            obj = 1;
        }
        hashSet.add(str2);
        if (obj != null) {
            this.urlsByFile.put(str, hashSet);
        }
    }
}
