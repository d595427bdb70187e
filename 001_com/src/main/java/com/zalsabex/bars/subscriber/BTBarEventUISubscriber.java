/*
 * Does the same request-id filtering as the any-thread subscriber, but is built on
 * MainThreadListener, so subclasses can touch the UI in onNetworkEvent and onEventReceived. Ids
 * are recorded with addRequestId, checked in isRequestIdValid and removed in onEvent as each
 * result is delivered. The default onNetworkEvent forwards only successful data.
 */
package com.zalsabex.bars.subscriber;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.HashSet;

public abstract class BTBarEventUISubscriber extends MainThreadListener {
    /**
     * Pending request ids. Each is removed when its result arrives, so one id matches one
     * delivery.
     */
    protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();

    private OnEventType mOnEventType;

    public BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType onEventType) {
        mOnEventType = onEventType;
    }

    @Override
    public final void onEvent(final BusEvent event){
        if (event instanceof CommandResult) {
            // The id is dropped before the subclass callback runs, so a callback that issues a new
            // request with addRequestId is not undone afterwards.
            mRequestIdSet.remove(((CommandResult) event).mRequestId);
            onNetworkEvent((CommandResult) event);
        } else {
            // The substitute here is a NetworkEvent with a fresh RequestId, code -1 and null data,
            // so onNetworkEvent always gets a CommandResult.
            onNetworkEvent(new NetworkEvent(new RequestId(), -1, null));
            Logger.error("The event is not Network Event, This should not happen");
        }
    }

    /**
     * By default hands the data of a successful answer to onEventReceived; failures are dropped.
     */
    public void onNetworkEvent(CommandResult event) {
        if (event.isSuccess()) {
            onEventReceived(event.data);
        }
    }

    /**
     * The data of a successful answer, for subscribers that only want that.
     */
    public void onEventReceived(Object data) {
    }

    public void addRequestId(RequestId requestId){
        // FIRE_FOR_ONE_REQUEST_ID swaps out the set for just the new id;
        // FIRE_FOR_MULTIPLE_REQUEST_ID adds to it. Other types leave it untouched.
        switch (mOnEventType){
            case FIRE_FOR_ONE_REQUEST_ID:{
                mRequestIdSet.clear();
                mRequestIdSet.add(requestId);
                break;
            }
            case FIRE_FOR_MULTIPLE_REQUEST_ID:{
                mRequestIdSet.add(requestId);
                break;
            }
        }
    }

    @Override
    public boolean isRequestIdValid(BusEvent event) {
        boolean isValid = false;
        if(event instanceof CommandResult) {
            switch (mOnEventType) {
                // For any OnEventType other than the id-based two, every CommandResult passes
                // without an id check.
                default:{
                    isValid = true;
                    break;
                }
                case FIRE_FOR_ONE_REQUEST_ID:
                case FIRE_FOR_MULTIPLE_REQUEST_ID: {
                    isValid = mRequestIdSet.contains(((CommandResult) event).mRequestId);
                    break;
                }
            }
        } else {
            Logger.error("The event is not Network Event, This should not happen");
        }

        return isValid;
    }
}
