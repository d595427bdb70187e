/*
 * Declares the JNI entry points of the native media engine and loads its library when the class is
 * first initialised. It follows one pattern for the voice player, capture and stream player: a
 * create call returns a long handle, init or encoding calls configure it, start and stop calls
 * drive it, and a free call releases it. The player and capture create calls take a device id from
 * createAudioDevice, while the stream player is created without one. Callbacks are registered
 * against a handle.
 */
package com.sellevel.jni.media;

import android.os.Build;

import com.veltenex.log.Logger;

public class BBMediaEngine {
    static {
        // API level 23 and above loads a separate build of the native engine
        if ((Build.VERSION.SDK_INT >= 23)) {
            Logger.info("load lib mediaengine_m");
            // Both branches load by library name, so a missing library throws UnsatisfiedLinkError
            // during class initialisation, before any native method can run.
            System.loadLibrary("mediaengine_m");
        } else {
            Logger.info("load lib mediaengine");
            System.loadLibrary("mediaengine");
        }
    }

    /**
     * Takes an id from createAudioDevice; BBVoicePlayer passes 0 when it has no device.
     */
    public static native long createPlayerLib(long deviceId);

    public static native void freePlayerLib(long clientId);

    public static native void initPlayerLib(long clientId, int samplesPerSecond, int channels);

    /**
     * type and seq are passed through unchanged, and length is given separately from
     * samples.length.
     */
    public static native void onDataArrival(long clientId, int type, int seq, byte[] samples, int length);

    public static native void stopAll(long clientId);

    public static native void startPlayer(long clientId);

    public static native void stopPlayer(long clientId, int param);

    /**
     * deviceType is the value BBAudioDevice chooses, 0 or 2.
     */
    public static native long createAudioDevice(int deviceType);

    public static native void freeAudioDevice(long deviceId);

    public static native long createCaptureLib(long deviceId);

    public static native void freeCaptureLib(long clientId);

    public static native void setWaveEncoding(long clientId, int samplesPerSecond, int channels);

    public static native void startCapture(long clientId);

    public static native void stopCapture(long clientId);

    public static native void setCaptureDataHandler(long clientId, BBCaptureCallback callback);

    public static native void enableEcho(long clientId, boolean enable);

    /**
     * Unlike the other create calls, this one takes no device id.
     */
    public static native long createStreamPlayerLib();

    public static native void freeStreamPlayerLib(long clientId);

    public static native void initStreamPlayerLib(long clientId, int samplesPerSecond, int channels);

    public static native void addRawFrame(long clientId, byte[] samples, int length);

    public static native void startStreamPlayerLib(long clientId);

    public static native void stopStreamPlayerLib(long clientId);

    public static native void setStreamCallback(long clientId, BBFilePlayCallback callback);

}
