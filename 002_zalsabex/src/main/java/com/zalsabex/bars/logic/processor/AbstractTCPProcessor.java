package com.zalsabex.bars.logic.processor;

import com.veltenex.net.TCPProcessor;

public abstract class AbstractTCPProcessor implements TCPProcessor {


    public abstract void processLogic(byte[] data, int off, int len) throws Exception;

    /**
     * Called when the request of this sub-command got no answer in time; nothing by default.
     */
    @Override
    public void handleTimeout(byte[] data, int length) {
    }

    /**
     * Any exception from processLogic, a parse failure included, stops here. The packet is dropped
     * without reaching the caller of process.
     */
    @Override
    public void process(byte[] data, int off, int len) {
        try {
            processLogic(data, off, len);
        } catch(Exception e) {
            // processing errors are logged and the packet is dropped
            e.printStackTrace();
        }
    }
}
