/*
 * Wraps a native voice player bound to an audio device. create() stores the handle returned by
 * createPlayerLib, and each later method forwards it with its arguments. Call create() first;
 * init() sets the sample rate and channel count, onDataArrival() feeds tagged audio frames, and
 * free() releases the player.
 */
package com.sellevel.jni.media;

import com.veltenex.log.Logger;

public class BBVoicePlayer {
    public void create(BBAudioDevice audiodevice) {
        Logger.d("before BBMediaEngine.createPlayerLib==>> ");
        // A null device is passed as id 0 instead of being dereferenced.
        m_clientid = BBMediaEngine.createPlayerLib(audiodevice != null ? audiodevice.getDeviceId() : 0);
        Logger.d("After BBMediaEngine.createPlayerLib==>> ");
    }

    public void free() {
        BBMediaEngine.freePlayerLib(m_clientid);
    }

    public void onDataArrival(int nType, int nSeq, byte[] samples, int length) {
        BBMediaEngine.onDataArrival(m_clientid, nType, nSeq, samples, length);
    }

    public void init(int nsamplespersecond, int nchannels) {
        BBMediaEngine.initPlayerLib(m_clientid, nsamplespersecond, nchannels);
    }


    public void start() {
        BBMediaEngine.startPlayer(m_clientid);
    }

    public void stopAll() {
        BBMediaEngine.stopAll(m_clientid);
    }

    public void stopPlayer(int param) {
        BBMediaEngine.stopPlayer(m_clientid, param);
    }


    private long m_clientid;
}
