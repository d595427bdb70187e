package com.zalsabex.game.data.helper;

import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the refresh listeners of one piece of data and starts a refresh when the data needs one.
 */
public abstract class AbstractRequestWrapper<T> {

    private final List<DataRefreshListener<T>> mRefreshListeners = new ArrayList<DataRefreshListener<T>>();

    public void addRefreshListener(DataRefreshListener<T> listener) {
        if (listener != null && !mRefreshListeners.contains(listener)) {
            mRefreshListeners.add(listener);
        }
    }

    public void clearRefreshListeners() {
        mRefreshListeners.clear();
    }

    /**
     * @return true when a refresh was started, false when the data is still fresh
     */
    public boolean refresh() {
        if (!isRefreshNeeded()) {
            return false;
        }
        performRefresh();
        return true;
    }

    protected void notifyRefreshListeners(T data, ResponseCode code) {
        for (DataRefreshListener<T> listener : new ArrayList<DataRefreshListener<T>>(mRefreshListeners)) {
            listener.onDataRefresh(data, code);
        }
    }

    protected abstract void performRefresh();

    protected abstract boolean isRefreshing();

    protected abstract boolean isRefreshNeeded();
}
