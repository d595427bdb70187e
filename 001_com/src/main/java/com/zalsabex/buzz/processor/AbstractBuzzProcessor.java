/*
 * Base class for buzz sub-command processors. Subclasses decode data in handleData, and process
 * wraps that call so any exception is logged instead of reaching the caller.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.log.Logger;
import com.veltenex.protocol.SubCommandProcessor;

public abstract class AbstractBuzzProcessor implements SubCommandProcessor
{

    public AbstractBuzzProcessor()
    {
    }

    public abstract void handleData(byte abyte0[], int i, int j) throws Exception;

    @Override
    public void process(byte abyte0[], int i, int j)
    {
        try
        {
            handleData(abyte0, i, j);
            return;
        }
        catch (Exception exception)
        {
            // A failure ends the handling of only this payload.
            Logger.error(exception);
        }
    }
}
