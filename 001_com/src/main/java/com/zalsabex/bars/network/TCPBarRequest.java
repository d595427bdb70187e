/*
 * Base for requests sent over the shared TcpClient. A subclass supplies the proto message and the
 * request and response command numbers. startRequest encodes the message into a SubCommandPacket,
 * picks a response tracker, runs the preStartRequest hook and sends the packet keyed by the
 * request id. It calls getMessage before preStartRequest, so state built while making the message
 * is ready when the hook runs. A static map keeps one context object per request id; subclasses
 * store it, and removeContext takes it back out.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.net.PayloadRequest;
import com.veltenex.net.ResponseCallback;
import com.veltenex.net.TcpClient;
import com.squareup.wire.Message;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TCPBarRequest
{
    /**
     * Its key is the tracking key given to sendRequestPacket, and its proto form goes into each
     * message's requestid; it is also the key into contexts.
     */
    protected RequestId mRequestId;

    /**
     * A response command of this value means no reply payload is awaited, so startRequest pairs
     * the packet with a ResponseCallback instead of a PayloadRequest.
     */
    protected static final int NO_RESPONSE_NETWORK_POLICY = 0;

    // Context objects kept per request id; each one is dropped again after 40 seconds
    static ConcurrentHashMap<RequestId, Object> contexts = new ConcurrentHashMap<>();

    protected TCPBarRequest()
    {
        mRequestId = new RequestId();
    }

    /**
     * Keeps an id made elsewhere, as TCPBarSendingInfoRequest does from a raw long.
     */
    protected TCPBarRequest(final RequestId requestId)
    {
        mRequestId = requestId;
    }

    public static void putContext(final RequestId requestId, Object obj)
    {
        // A null id or null object stores nothing and schedules no removal.
        if (requestId == null || obj == null)
        {
            return;
        }

        contexts.put(requestId, obj);

        // Each put schedules its own removal 40 000 ms later, which removes whatever is then under
        // the id; an earlier timer can therefore drop a newer object stored under the same id.
        BackgroundExecutor.getInstance().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                contexts.remove(requestId);
            }
        }, 40000);
    }

    /**
     * Returns the stored object and removes it, or null if nothing was stored or the 40-second
     * removal already ran.
     */
    @Nullable
    public static Object removeContext(RequestId requestId)
    {
        Object obj = contexts.get(requestId);
        if (obj != null)
        {
            contexts.remove(requestId);
        }
        return obj;
    }

    protected boolean startRequest()
    {
        // Encoding comes first, so getMessage runs before preStartRequest and any fields it fills
        // are set by then.
        byte[] payload = getMessage().toByteArray();

        SubCommandPacket pkt = new SubCommandPacket(163, getRequestCommand(), payload);
        TrackedRequest responseMessage;

        // Keeps only the simple class name for the log, e.g.
        // "com.zalsabex.bars.network.UserStatsRequest" gives "UserStatsRequest".
        String[] names = getClass().getName().split("\\.");
        Logger.log("send request " + names[names.length - 1]);

        int responseCommand = getResponseCommand();

        if (responseCommand == NO_RESPONSE_NETWORK_POLICY)
        {
            responseMessage = new ResponseCallback();
        }
        else
        {
            // The tracker is given the response command and the same payload that was sent.
            responseMessage = new PayloadRequest(163, responseCommand, payload);
        }

        // Runs before the send, so a context stored here stays even if the send fails, until the
        // 40-second removal.
        preStartRequest();

        long ret = TcpClient.getInstance().sendRequestPacket(pkt, responseMessage, getId().getKey());

        // A return of -1 counts as a failed send; any other value counts as success.
        return ret != -1;
    }

    protected void preStartRequest()
    {

    }

    public boolean start()
    {
        return startRequest();
    }

    public RequestId getId()
    {
        return mRequestId;
    }

    /**
     * Called once per startRequest, so any side effects in an override repeat on every start.
     */
    @NonNull
    protected abstract Message getMessage();

    protected abstract int getRequestCommand();

    protected abstract int getResponseCommand();
}
