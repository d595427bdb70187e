package com.zalsabex.bars.manager;

import com.zalsabex.bars.network.TCPBarNetworkQueueRequest;
import com.veltenex.app.AppContext;
import com.veltenex.manager.queue.SendingQueue;
import com.veltenex.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The queue of bar requests that must reach the server (likes and unlikes): each is sent again
 * until its answer acks it (ack with the request id), and dropped when it is no longer valid.
 */
public class BTBarGeneralSendingQueue extends SendingQueue<TCPBarNetworkQueueRequest>
{
    private static volatile BTBarGeneralSendingQueue sInstance;

    public static BTBarGeneralSendingQueue getInstance()
    {
        if (sInstance == null)
        {
            synchronized (BTBarGeneralSendingQueue.class)
            {
                if (sInstance == null)
                {
                    sInstance = new BTBarGeneralSendingQueue();
                }
            }
        }
        return sInstance;
    }

    /**
     * Queues the request and sends it; a queued request it duplicates is dropped first.
     */
    public void push(TCPBarNetworkQueueRequest request)
    {
        List<Map.Entry<Long, TCPBarNetworkQueueRequest>> queued;
        synchronized (this)
        {
            queued = new ArrayList<Map.Entry<Long, TCPBarNetworkQueueRequest>>(m_sendingList.entrySet());
        }
        for (Map.Entry<Long, TCPBarNetworkQueueRequest> entry : queued)
        {
            if (request.isDuplicateRequest(entry.getValue()))
            {
                pop(entry.getKey(), entry.getValue());
            }
        }
        push(request.getId().getId(), request);
    }

    @Override
    protected int _SendingNow(long requestId, TCPBarNetworkQueueRequest request)
    {
        if (!request.isStillValid())
        {
            pop(requestId, request);
            return -1;
        }
        request.send();
        // Waits longer for the answer on a slow network before sending again.
        return NetworkUtils.isHighSpeedNetwork(AppContext.getApplication()) ? 10000 : 20000;
    }

    @Override
    protected void _onAppTerminate(long requestId, TCPBarNetworkQueueRequest request)
    {
    }

    @Override
    protected void _onItemSendingError(long requestId, TCPBarNetworkQueueRequest request)
    {
    }
}
