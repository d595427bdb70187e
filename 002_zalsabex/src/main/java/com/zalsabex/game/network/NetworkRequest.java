package com.zalsabex.game.network;

import com.zalsabex.game.data.ResponseCode;
import com.veltenex.event.center.EventCenter;
import com.veltenex.listener.ChangeListener;

import java.util.ArrayList;

/**
 * start() registers the command on the EventCenter, then sends; a result posted under that command
 * arrives in fire. The result or failure handed to the listeners unregisters it again.
 */
public abstract class NetworkRequest<T> implements ChangeListener {

    private final String mRequestCommand;
    private ArrayList<NetworkRequestListener<T>> mListeners;

    protected NetworkRequest(String command) {
        mListeners = new ArrayList<NetworkRequestListener<T>>();
        mRequestCommand = command;
    }

    public void addNetworkRequestListener(NetworkRequestListener<T> listener) {
        // Duplicates are ignored, so each listener is called once per result.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeNetworkRequestListener(NetworkRequestListener<T> listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    public void notifyRequestListeners(T data, ResponseCode code) {
        // The request is done: later results under the command are not for it.
        EventCenter.unregisterListener(mRequestCommand, this);
        for (NetworkRequestListener<T> listener : mListeners) {
            // Only SUCCESS delivers data; any other code calls onException and drops data.
            if (code == ResponseCode.SUCCESS) {
                listener.onSuccess(data);
            } else {
                listener.onException(code);
            }
        }
    }

    @Override
    public void fire(Object data) {
        // Posted null counts as LOGIC_ERROR, not as an empty success.
        if (data == null) {
            notifyRequestListeners(null, ResponseCode.LOGIC_ERROR);
        } else {
            notifyRequestListeners((T) data, ResponseCode.SUCCESS);
        }
    }

    public void start() {
        // Registration comes first so that a reply posted during startRequest still reaches fire.
        EventCenter.registerListener(mRequestCommand, this);
        startRequest();
    }

    protected abstract void startRequest();
}
