/*
 * Thin wrapper over the native stream player. create() gets a client id from BBMediaEngine, and
 * every other method passes that id back with its own arguments. create() must run first, because
 * m_clientid stays 0 until then; free() releases the native player.
 */
package com.sellevel.jni.media;

import com.veltenex.log.Logger;

public class BBFilePlayerCpp {
    public void create() {
        m_clientid = BBMediaEngine.createStreamPlayerLib();
    }

    public void free() {
        Logger.trace("BBMediaEngine.freeStreamPlayerLib(m_clientid)");
        BBMediaEngine.freeStreamPlayerLib(m_clientid);
    }

    public void addRawFrame(byte[] samples, int length) {
        BBMediaEngine.addRawFrame(m_clientid, samples, length);
    }

    public void init(int nsamplespersecond, int nchannels) {
        BBMediaEngine.initStreamPlayerLib(m_clientid, nsamplespersecond, nchannels);
    }

    public void start() {
        BBMediaEngine.startStreamPlayerLib(m_clientid);
    }

    public void stop() {
        BBMediaEngine.stopStreamPlayerLib(m_clientid);
    }

    public void setCallback(BBFilePlayCallback inCallback) {
        BBMediaEngine.setStreamCallback(m_clientid, inCallback);
    }

    /**
     * free() does not clear this id, so calls made after free() still pass the old handle.
     */
    private long m_clientid;
}
