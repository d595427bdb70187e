package com.veltenex.request;

import Auth.S2C.RequestAckInfo;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;

import com.veltenex.data.RequestId;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.result.CommandResult;
import com.squareup.wire.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Blocking request. The latch counts down once, so each instance serves one request. A second
 * sendRequest on the same instance returns without waiting.
 */
public class BaseRequest {

    private volatile CommandResult response;
    // LiveData that notifies its observers when a RequestAckInfo arrives
    public static MutableLiveData<RequestAckInfo> ackLiveData = new MutableLiveData<>();
    // The observer, attached by AttachRequestObserverTask to the LiveData when sending the request
    Observer<RequestAckInfo> observer;
    // The latch to lock on, unlocked when conditions are met in onAck
    private CountDownLatch responseLatch;
    // Timeout value for the latch in milliseconds
    private final long timeoutMillis;
    // The RequestId for the request
    protected volatile RequestId requestId;

    BaseRequest() {
        this(10000L);
    }

    private BaseRequest(long timeout) {
        this.responseLatch = new CountDownLatch(1);
        this.timeoutMillis = 10000L;
        this.requestId = new RequestId();
        this.observer = new RequestAckObserver(this);
    }

    /**
     * The observer is attached before sending so the ack cannot arrive unobserved, and detached
     * after the wait. If sendCommand refuses, the call still waits the full 10 s and returns
     * result -1.
     */
    public final CommandResult sendRequest(int command, Message message) throws InterruptedException {
        bolts.Task.call(new AttachRequestObserverTask(this), bolts.Task.UI_THREAD_EXECUTOR);
        TcpClient.getInstance().sendCommand(command, message);
        responseLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        bolts.Task.call(new DetachRequestObserverTask(this), bolts.Task.UI_THREAD_EXECUTOR);
        return response == null ? new CommandResult(requestId, -1) : response;
    }

    /**
     * Acks for other request ids are ignored. Error 96 is reported as 96; every other ack,
     * including other error codes, is reported as 0.
     */
    public void onAck(RequestAckInfo ackInfo) {
        RequestId reqId = new RequestId(ackInfo.requestid.toByteArray());
        if (requestId.equals(reqId)) {
            if (ackInfo.ErrorCode != null && ackInfo.ErrorCode.intValue() == 96) {
                response = new CommandResult(reqId, 96);
            } else {
                response = new CommandResult(reqId, 0);
            }
            // response is written before the countDown, so the waiting thread reads it after await
            // returns.
            responseLatch.countDown();
        }
    }
}
