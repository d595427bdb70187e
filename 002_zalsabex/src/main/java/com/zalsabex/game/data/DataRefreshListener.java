package com.zalsabex.game.data;

/**
 * Told each time a refreshable object has been refreshed (or failed to).
 */
public interface DataRefreshListener<T> {

    void onDataRefresh(T data, ResponseCode code);
}
