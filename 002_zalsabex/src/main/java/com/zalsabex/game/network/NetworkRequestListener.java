/*
 * Receives a request's outcome: the data on success, otherwise a ResponseCode.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.data.ResponseCode;

public interface NetworkRequestListener<T> {

    void onSuccess(T object);

    void onException(ResponseCode code);
}
