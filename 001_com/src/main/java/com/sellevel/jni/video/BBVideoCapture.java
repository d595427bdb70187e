/*
 * Wraps one native capture instance, identified by a long handle that the native library returns,
 * and passes that handle on every call. Call create before any other method. free releases the
 * native instance and zeroes the handle. putCaptureImage is static and takes a handle from the
 * caller instead of the stored one.
 */
package com.sellevel.jni.video;

public class BBVideoCapture
{    
    /**
     * Native handle returned by createVideoCaptureLib; it is 0 before create and after free.
     */
    private long m_clientid;
    
    
    public void create()
    {
        m_clientid = BBVideoEngine.createVideoCaptureLib();
    }
    
    public void free()
    {
        BBVideoEngine.freeVideoCaptureLib(m_clientid);
        m_clientid = 0;
    }
    
    public void startCapture()
    {
        BBVideoEngine.startCapture(m_clientid);
    }
    
    public void stopCapture()
    {
        BBVideoEngine.stopCapture(m_clientid);
    }
    
    public void setCallback(BBVideoCaptureCallback callback)
    {
        BBVideoEngine.setCallback(m_clientid, callback);
    }
    
    public void setCaptureParam(int deviceid, int pixel_format, int degree, int width, int height, int fps)
    {
        BBVideoEngine.setCaptureParam(m_clientid, deviceid, pixel_format, degree, width, height, fps);
    }
    
    public void setPreviewSurface(Object view)
    {
    	BBVideoEngine.setPreviewSurface(m_clientid, view);
    }
    
    public static void putCaptureImage(long mediaEngClient, byte[] yuvdata, int framesize)
    {
    	BBVideoEngine.putCaptureImage(mediaEngClient, yuvdata, framesize);
    }

}
