/*
 * Runs on every captured frame. It forwards the frame to the shared test renderer and adds its
 * size to running byte counts. About once a second it computes bytes per second and posts that
 * rate to the loop handler, which fires the capture-rate event.
 */
package com.sellevel.jni.video;

import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.util.TimeUtil;

class BBVideoTestCaptureCallback implements BBVideoCaptureCallback
{
	private static final int ONE_SECOND = 1000;
	
	private int m_nAllDataCount = 0;
	private long m_startTick = 0;
	private int m_nSecCount = 0;
	
	
	@Override
    public void onDataArrival(long timestampe, byte[] yuvdata, int framesize,
            int totaldata_framer_rate) {
		m_nAllDataCount += framesize;
		m_nSecCount += framesize;
        
		// The mask keeps the low 31 bits, so the int timestamp is never negative.
		BBVideoCaptureTest.m_render.pushVideoData((int)(timestampe &  0x7fffffff), yuvdata, framesize);
        
		// The first frame starts the measuring window.
		if(m_startTick == 0) {
			m_startTick = TimeUtil.now();
		}
		
		long currentTick = TimeUtil.now();
		
		if(currentTick - m_startTick > ONE_SECOND) {
			// Example: 450000 bytes over a tick gap of 1500 gives 450000*1000/1500 = 300000. The
			// 1000L forces long arithmetic, so the product cannot overflow int.
			final int nSpeed = (int) (m_nSecCount * 1000L / (currentTick - m_startTick));
			
			m_startTick = currentTick;
			m_nSecCount = 0;
			
			// The event is fired through the loop handler, not on the thread that delivered the
			// frame.
			LoopHandler.getInstance().post(new Runnable(){

				@Override
				public void run() {
					ManagerHub.getInstance().getCaptureRateEvent().fire(nSpeed);
				}});
		}
		
    }
}
