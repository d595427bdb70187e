/*
 * Holds one native render handle. create sets it, and the other calls forward it to BBVideoEngine.
 * free releases it only when it is nonzero and then zeroes it, so a second free does nothing.
 */
package com.sellevel.jni.video;

public class BBVideoRender
{    
    private long m_clientid = 0;
    
    public void create()
    {
        m_clientid = BBVideoEngine.createVideoRenderLib();
    }

    public void free()
    {
    	// The zero check makes free harmless before create or after an earlier free.
    	if(m_clientid != 0) {
    		BBVideoEngine.freeVideoRenderLib(m_clientid);
    		m_clientid = 0;
    	}
    }
    
    public void startPlay(Object obj)
    {
        BBVideoEngine.startPlay(m_clientid,obj);
    }
    
    public void stopPlay()
    {
        BBVideoEngine.stopPlay(m_clientid);
    }
    
    public void setVideoFormat(int fps, int width, int height)
    {
        BBVideoEngine.setVideoFormat(m_clientid, fps, width, height);
    }
    
    public void pushVideoData(int timeStamp, byte[] data, int dataLen)
    {
    	BBVideoEngine.pushVideoData(m_clientid,timeStamp,data,dataLen);
    }

}
