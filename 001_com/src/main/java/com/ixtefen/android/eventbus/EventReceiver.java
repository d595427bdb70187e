/*
 * Base class for event consumers. register reads getFilter, and the handler calls dispatch on the
 * main thread, which logs the receiver's number and then runs onEvent.
 */
package com.ixtefen.android.eventbus;

import android.content.Context;

import com.veltenex.log.Logger;

public abstract class EventReceiver {

    private static int counter = 0;
    private int receiverId = ++counter;

    protected EventReceiver() {}

    protected abstract void onEvent(Context context, Event2 event);

    protected abstract EventFilter getFilter();

    public final void dispatch(Context context, Event2 event) {
        Logger.log("receiver (" + receiverId + ") OnReceiver:" + event.getName());
        onEvent(context, event);
    }
}
