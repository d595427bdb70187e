package com.zalsabex.club.network;

import com.veltenex.model.PasswordModel;

import java.util.HashMap;

/**
 * Keeps the club requests that wait for their reply, by request id, so that the processor of the
 * reply can find the request that was sent.
 */
public class RequestManager {

    private static RequestManager sInstance;

    private final HashMap<PasswordModel, TCPNetworkRequest> mRequests = new HashMap<PasswordModel, TCPNetworkRequest>();

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    /**
     * Keeps the request until finishRequest, without sending it.
     */
    public synchronized void putRequest(TCPNetworkRequest request) {
        mRequests.put(request.getId(), request);
    }

    /**
     * Keeps the request and sends it.
     */
    public void startRequest(TCPNetworkRequest request) {
        putRequest(request);
        request.start();
    }

    public synchronized TCPNetworkRequest getRequest(PasswordModel requestId) {
        return mRequests.get(requestId);
    }

    public synchronized void finishRequest(TCPNetworkRequest request) {
        if (request != null) {
            mRequests.remove(request.getId());
        }
    }
}
