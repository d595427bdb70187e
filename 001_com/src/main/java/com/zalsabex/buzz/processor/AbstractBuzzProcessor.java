package com.zalsabex.buzz.processor;

import com.veltenex.log.Logger;
import com.veltenex.protocol.CommandHandler;

/**
 * Base for buzz command handlers. An Exception thrown by handleData is logged and not rethrown to
 * the caller of process.
 */
public abstract class AbstractBuzzProcessor implements CommandHandler
{

    public AbstractBuzzProcessor()
    {
    }

    public abstract void handleData(byte abyte0[], int i, int j);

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
            Logger.error(exception);
        }
    }
}
