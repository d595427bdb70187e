package com.zalsabex.loader;

import com.zalsabex.game.data.ResponseCode;

/**
 * Result of a loader, on the main thread: the loaded object, or the code it failed with.
 */
public interface UICallback<T> {

    void onSuccess(T result);

    void onFail(ResponseCode errorCode);
}
