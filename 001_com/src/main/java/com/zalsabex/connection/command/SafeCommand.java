/*
 * Base for sub-commands that ignore the payload and only run handle(), logging any exception
 * instead of letting it reach the caller.
 */
package com.zalsabex.connection.command;

import com.veltenex.log.Logger;
import com.veltenex.protocol.SubCommandProcessor;

public abstract class SafeCommand implements SubCommandProcessor
{
    @Override
    public void process(final byte[] buffer, final int pos, final int len)
    {
        try
        {
            handle();
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
    }
    public abstract void handle();
}
