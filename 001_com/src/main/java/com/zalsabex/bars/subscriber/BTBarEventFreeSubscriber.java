/*
 * Limits which command results reach a subscriber, using the request ids it has recorded.
 * addRequestId records ids as the OnEventType says, and isRequestIdValid checks an incoming event
 * against that set. onEvent then drops the id and hands the result to onNetworkEvent, which by
 * default passes only successful data on to onEventReceived. The set is the only state the bus
 * callbacks and the code adding ids share.
 */
package com.zalsabex.bars.subscriber;

import android.support.annotation.NonNull;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.HashSet;

/**
 * Moves the zalsabex event off from the main bus, and make it into the calling thread
 */
public abstract class BTBarEventFreeSubscriber extends AnyThreadListener {
    @NonNull
    protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();

    private OnEventType mOnEventType;

    public BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType onEventType) {
        mOnEventType = onEventType;
    }

    @Override
    public final void onEvent(final BusEvent event){
        if (event instanceof CommandResult) {
            // The id is removed before dispatch, so the set is already updated if an override of
            // onNetworkEvent calls addRequestId.
            mRequestIdSet.remove(((CommandResult) event).mRequestId);
            onNetworkEvent((CommandResult) event);
        } else {
            // A non-result event is still delivered, as a CommandResult with a fresh RequestId and
            // code -1. An override of onNetworkEvent therefore always receives a CommandResult.
            onNetworkEvent(new CommandResult(new RequestId(), -1));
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
        // With FIRE_FOR_ONE_REQUEST_ID only the newest id is kept: adding A, then B, leaves {B},
        // and a late answer for A is rejected. With FIRE_FOR_MULTIPLE_REQUEST_ID the ids pile up
        // to {A, B}. Any other type records nothing.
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
                // Any OnEventType other than the two id-based ones accepts every CommandResult
                // without looking at ids. The default label is matched last, even though it comes
                // first.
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
            // Events that are not CommandResult are rejected, because isValid stays false.
            Logger.error("The event is not Network Event, This should not happen");
        }

        return isValid;
    }
}
