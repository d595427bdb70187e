/*
 * Declares the native entry points of the "videoengine" library. The capture group and the render
 * group each have a create call that returns a long handle, and every later call in that group
 * takes that handle. The wrappers BBVideoCapture and BBVideoRender keep those handles.
 */
package com.sellevel.jni.video;

public class BBVideoEngine {
    static {
        // Runs once when the class is first used; if the library cannot be loaded, loadLibrary
        // throws UnsatisfiedLinkError and every native call here fails.
        System.loadLibrary("videoengine");
    }
    
    public static native long createVideoCaptureLib();
    public static native void freeVideoCaptureLib(long clientid);
    public static native void startCapture(long clientid);
    public static native void stopCapture(long clientid);
    public static native void setCaptureParam(long clientid,  int deviceId, int pixelFormat, int degree, int width, int height, int fps);
    public static native void setCallback(long clientid, BBVideoCaptureCallback callback);
    public static native void setPreviewSurface(long clientid, Object view);

    public static native long createVideoRenderLib();
    public static native void freeVideoRenderLib(long clientid);
    public static native void setVideoFormat(long clientid, int width, int height, int fps);
    public static native void startPlay(long clientid, Object obj);
    public static native void stopPlay(long clientid);
    
    public static native void pushVideoData(long clientid, int embitimesInternal, byte[] data, int datalen);
    
    public static native long putCaptureImage(long clientid, byte[] image, int imagelen);



}
