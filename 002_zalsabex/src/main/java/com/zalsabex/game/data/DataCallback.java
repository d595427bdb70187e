package com.zalsabex.game.data;

/**
 * One-shot answer of an asynchronous lookup: the data (null unless SUCCESS) and the code.
 */
public interface DataCallback<T> {

    void onFinish(T data, ResponseCode code);
}
