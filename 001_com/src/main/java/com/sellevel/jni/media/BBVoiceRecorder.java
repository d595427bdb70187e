/*
 * Wraps the native capture engine. create() gets a capture handle for an audio device;
 * setWaveEncoding, setCaptureDataHandler, enableEcho, start and stop each forward that handle, and
 * free() releases it. The capture handler is registered against this handle.
 */
package com.sellevel.jni.media;

import com.veltenex.log.Logger;

public class BBVoiceRecorder {
    public void create(BBAudioDevice audiodevice) {
        Logger.d("before BBMediaEngine.createCaptureLib==>> ");
        // audiodevice must not be null here: unlike BBVoicePlayer.create, there is no fallback to
        // id 0.
        m_clientid = BBMediaEngine.createCaptureLib(audiodevice.getDeviceId());
        Logger.d("After BBMediaEngine.createCaptureLib==>>:%s", Long.valueOf(m_clientid).toString());
    }

    public void free() {
        BBMediaEngine.freeCaptureLib(m_clientid);
    }

    public void setWaveEncoding(int nsamplespersecond, int nchannels) {
        BBMediaEngine.setWaveEncoding(m_clientid, nsamplespersecond, nchannels);
    }

    public void start() {
        BBMediaEngine.startCapture(m_clientid);
    }

    public void stop() {
        BBMediaEngine.stopCapture(m_clientid);
    }

    public void setCaptureDataHandler(BBCaptureCallback ibbcapture) {
        BBMediaEngine.setCaptureDataHandler(m_clientid, ibbcapture);
    }

    public void enableEcho(boolean benable) {
        BBMediaEngine.enableEcho(m_clientid,benable);
    }

    private long m_clientid;
}
