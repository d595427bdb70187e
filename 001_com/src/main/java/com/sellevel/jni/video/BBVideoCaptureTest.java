/*
 * Wires a capture-to-render loop for manual testing. testRaw creates a GL view and a native
 * renderer and adds the view to the container. It then starts a native capture of NV21 frames at
 * 320x240 and 15 fps, rotated 90, on the first configured camera, with the preview on the given
 * SurfaceView. Frames reach m_callback, which pushes them into the shared m_render. test instead
 * opens camera 0 directly and starts its preview.
 */
package com.sellevel.jni.video;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.camera.BBGLJNIView;
import com.veltenex.capture.CaptureConfig;
import com.veltenex.capture.CaptureConfigs;

public class BBVideoCaptureTest
{
	/**
	 * One callback object is shared by every capture that testRaw starts, so its byte counters
	 * carry over between runs.
	 */
	private static BBVideoTestCaptureCallback m_callback = new BBVideoTestCaptureCallback();
	private static BBVideoCapture m_test;
	
	/**
	 * Package-visible so that BBVideoTestCaptureCallback can push each captured frame into this
	 * renderer.
	 */
	static BBVideoRender m_render = new BBVideoRender();
	

    public static void testRaw(SurfaceView preview, 
    		ViewGroup container)
    {
    	
		BBGLJNIView render = new BBGLJNIView(container.getContext());
		
		m_render.create();
		m_render.setVideoFormat(240, 320, 15);
		m_render.startPlay(render);
		
		container.addView(render, new LinearLayout.LayoutParams(
			    LinearLayout.LayoutParams.FILL_PARENT,
			    LinearLayout.LayoutParams.FILL_PARENT));
		
    	
		SurfaceHolder holder = preview.getHolder();
		
	    CaptureConfig[] captureConfigs = CaptureConfigs.getConfigs();
	    
	    int captureSize = 0;
	    
	    // Throws ArrayIndexOutOfBoundsException if CaptureConfigs returns no configs.
	    CaptureConfig captureConfig = captureConfigs[0];
	    captureConfig.sizes.get(captureSize);
	    
        m_test = new BBVideoCapture();
        m_test.create();
        m_test.setCallback(m_callback);
        m_test.setCaptureParam(captureConfig.cameraId,
        		ImageFormat.NV21,
        		90,
        		320, 240, 15);
        m_test.setPreviewSurface(preview);
        m_test.startCapture();
    }

    public static void test(SurfaceView preview, 
    		ViewGroup container)
    {
    	android.hardware.Camera camera = android.hardware.Camera.open(0);
    	
		try {
			camera.setPreviewDisplay(preview.getHolder());
		} catch (Exception e) {
			// The camera is released before returning so that it is not left open after a failed
			// setup.
			e.printStackTrace();
			camera.release();
			return;
		}
		
		camera.startPreview();
    }
}
