package com.zalsabex.bars.network;

import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;

/**
 * A bar request sent through BTBarGeneralSendingQueue: it is sent again until its answer acks it,
 * dropped once it is no longer valid, and replaces a queued request it duplicates.
 */
public abstract class TCPBarNetworkQueueRequest extends TCPBarRequest
{
    /**
     * Queues the request; the queue sends it.
     */
    @Override
    public boolean start()
    {
        BTBarGeneralSendingQueue.getInstance().push(this);
        return true;
    }

    /**
     * Sends the request now; called by the queue, on each try.
     */
    public boolean send()
    {
        return startRequest();
    }

    /**
     * Whether the request still needs sending; a request that is no longer valid is dropped.
     */
    public boolean isStillValid()
    {
        return true;
    }

    /**
     * Whether the queued request is the same action as this one, so only the newer is kept.
     */
    public boolean isDuplicateRequest(TCPBarNetworkQueueRequest request)
    {
        return false;
    }
}
