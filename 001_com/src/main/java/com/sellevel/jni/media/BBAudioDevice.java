/*
 * Wraps one native audio device handle. create() picks a device type once, asks BBMediaEngine for
 * a device and keeps the returned id. getDeviceId() passes that id to players and recorders, and
 * free() releases it.
 */
package com.sellevel.jni.media;

import com.veltenex.log.Logger;
import com.veltenex.voice.AudioRouting;

public class BBAudioDevice {
    public void create() {
        Logger.d("before BBMediaEngine.createAudioDevice==>> ");

        // The type is chosen only on the first create(): 0 when restoreHandsetRoute() returns
        // true, otherwise 2. Later calls reuse the stored type.
        if (m_nDeviceType == -1) {
            if (AudioRouting.restoreHandsetRoute()) {
                m_nDeviceType = 0;
            } else {
                m_nDeviceType = 2;
            }
        }

        m_deviceid = BBMediaEngine.createAudioDevice(m_nDeviceType);
        Logger.d("After BBMediaEngine.createAudioDevice==>> ");
    }

    public void free() {
        BBMediaEngine.freeAudioDevice(m_deviceid);
    }

    public long getDeviceId()
    {
        return m_deviceid;
    }

    private long m_deviceid;

    /**
     * -1 marks that no type has been chosen yet.
     */
    private int m_nDeviceType = -1;
}
