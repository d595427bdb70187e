/*
 * Sends a payload that is already encoded, under a command and request id the caller chooses. Its
 * startRequest replaces the inherited one: it never calls getMessage or getResponseCommand, and it
 * always pairs the packet with a ResponseCallback. It keeps the same log, hook and send steps.
 */
package com.zalsabex.bars.network;

import android.support.annotation.NonNull;

import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.net.ResponseCallback;
import com.veltenex.net.TcpClient;
import com.squareup.wire.Message;

public class TCPBarSendingInfoRequest extends TCPBarRequest
{
    private byte[] mData;

    private int mCommand;

    public TCPBarSendingInfoRequest(long requestID, int command, byte[] data)
    {
        // The long is wrapped in a RequestId, so its key becomes the tracking key used when the
        // packet is sent.
        super(new RequestId(requestID));
        mData = data;
        mCommand = command;
    }

    @Override
    protected boolean startRequest()
    {
        SubCommandPacket pkt = new SubCommandPacket(163, getRequestCommand(), mData);
        ResponseCallback responseMessage;

        String[] names = getClass().getName().split("\\.");
        Logger.log("send request " + names[names.length - 1]);

        responseMessage = new ResponseCallback();

        preStartRequest();

        long ret = TcpClient.getInstance().sendRequestPacket(pkt, responseMessage, getId().getKey());

        return ret != -1;
    }

    @NonNull
    @Override
    protected Message getMessage()
    {
        return null;
    }

    @Override
    protected int getRequestCommand()
    {
        return mCommand;
    }

    @Override
    protected int getResponseCommand()
    {
        return NO_RESPONSE_NETWORK_POLICY;
    }
}
