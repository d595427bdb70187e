/*
 * Sends a caller-supplied command number and byte body unchanged, passing a PasswordModel built
 * from the given password to the base class constructor.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.veltenex.model.PasswordModel;
import com.veltenex.network.NetworkPacket;

public class TCPBarSendingInfoRequest extends TCPBarNetworkRequest
{
    private final int mCommand;
    private final byte[] mData;

    public TCPBarSendingInfoRequest(long password, int command, byte[] data)
    {
        super(new PasswordModel(password));
        this.mCommand = command;
        this.mData = data;
    }
    
    @Override
    protected NetworkPacket getNetworkPacket() {
        return new NetworkPacket(163, mCommand, mData);
    }    
}
