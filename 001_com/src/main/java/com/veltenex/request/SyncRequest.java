/*
 * Turns an asynchronous reply into a blocking call. start attaches ResultObserver to the
 * subclass's LiveData on the UI thread, sends the command through TcpClient, and waits until the
 * observer counts down loadLatch or 10 seconds pass. It then detaches the observer and returns the
 * captured value.
 */
package com.veltenex.request;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.veltenex.data.RequestId;
import com.veltenex.net.TcpClient;
import com.squareup.wire.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class SyncRequest<T> {

    private final long timeoutMillis = 10000L;
    protected volatile RequestId mRequestId = new RequestId();
    volatile T value;
    CountDownLatch loadLatch = new CountDownLatch(1);
    Observer<T> observer = new ResultObserver<>(this);

    SyncRequest() {
    }

    /**
     * create live data
     */
    abstract LiveData<T> createLiveData();

    /**
     * Must not be called on the UI thread: it blocks there while the observer tasks wait for that
     * same thread.
     */
    final public T start(int cmd, Message payload) throws InterruptedException {
        bolts.Task.call(new ObserveTask<>(this), bolts.Task.UI_THREAD_EXECUTOR);
        TcpClient.getInstance().sendCommand(cmd, payload);
        // On timeout await returns false, and that result is ignored; value stays null unless an
        // update arrived.
        loadLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        bolts.Task.call(new RemoveObserverTask<>(this), bolts.Task.UI_THREAD_EXECUTOR);
        return value == null ? null : value;
    }
}
