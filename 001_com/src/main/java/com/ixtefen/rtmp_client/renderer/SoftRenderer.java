/*
 * Displays frames through OpenGL and owns the background thread that prepares them. A
 * SoftRendererHandler on that thread fills yBuffer, uBuffer and vBuffer and calls requestRender.
 * onDrawFrame then uploads the three planes with the texture coordinates cropped in
 * onSurfaceChanged. Both sides lock this object, so a draw never reads planes that are half
 * rewritten. The handler reads the frame sizes and the encode and capture handlers directly from
 * these fields.
 */
package com.ixtefen.rtmp_client.renderer;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixtefen.rtmp_client.NV21Processor;
import com.ixtefen.rtmp_client.TimedFrame;
import com.ixtefen.rtmp_client.filter.Yuv420ToRgbFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SoftRenderer extends GLSurfaceView implements GLSurfaceView.Renderer{

	private HandlerThread handlerThread;
	Handler filterHandler;
	Handler encodeHandler;
	Handler captureHandler;
	NV21Processor nv21Processor;
	
	/**
	 * These are the buffers the handler passes to NV21Processor.fullFilter. The handler then
	 * copies inputNv21 into the three plane buffers and wraps filteredNv21 as the next frame for
	 * the encoder.
	 */
	volatile byte[] inputNv21;
	volatile byte[] filteredNv21;
	volatile ByteBuffer yBuffer, uBuffer, vBuffer;
	/**
	 * Direct, native-order storage so GL can read the coordinates; its contents are replaced on
	 * every surface change.
	 */
	private FloatBuffer texCoords = ByteBuffer.allocateDirect(Yuv420ToRgbFilter.TEX_COORDS.length * Float.BYTES)
			.order(ByteOrder.nativeOrder()).asFloatBuffer();
	int frameWidth, frameHeight, paddedWidth, paddedHeight;
	
	private Yuv420ToRgbFilter drawer;
	private Context context;
	
	/**
	 * filterPending records an encoder request that arrived before any frame, and pendingFrame
	 * holds the newest filtered frame until one is requested. SoftRendererHandler reads and writes
	 * both on its thread.
	 */
	boolean filterPending;
	boolean filterEnabled;
	TimedFrame pendingFrame;
	
	private int viewWidth;
	private int viewHeight;
	
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glDisable(GLES20.GL_DITHER);
		GLES20.glClearColor(0f, 0f, 0f, 0f);
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		// The drawer is built with the frame size current at surface creation, so frameWidth and
		// frameHeight must be set before the surface is created.
		drawer = new Yuv420ToRgbFilter(context, frameWidth, frameHeight);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		// center-crop the frame into the view by trimming the texture coordinates
        float 
        w = width,
        h = height,
        sc = Math.max(w*1f/frameWidth, h*1f/frameHeight),
        	swidth = Math.round(sc*frameWidth),
        	sheight = Math.round(sc*frameHeight),
        	originalTexCoord[] = Yuv420ToRgbFilter.TEX_COORDS,
        	marginX = (swidth-w)*0.5f/swidth,
        	marginY = (sheight-h)*0.5f/sheight,
        	fixedTexCoord[] = new float[]{
    			fixTexCoord(originalTexCoord[0], marginX),
    			fixTexCoord(originalTexCoord[1], marginY),
    			fixTexCoord(originalTexCoord[2], marginX),
    			fixTexCoord(originalTexCoord[3], marginY),
    			fixTexCoord(originalTexCoord[4], marginX),
    			fixTexCoord(originalTexCoord[5], marginY),
    			fixTexCoord(originalTexCoord[6], marginX),
    			fixTexCoord(originalTexCoord[7], marginY)
        	};
        
	    // Example: a 640x480 frame in a 1080x1920 view scales by max(1.6875, 4) = 4 to 2560x1920.
	    // That gives marginX = (2560-1080)*0.5/2560 ≈ 0.289 and marginY = 0, so the horizontal
	    // coordinates become about 0.289 and 0.711 and the sides are cropped.
	    texCoords.clear();
	    texCoords.put(fixedTexCoord);
	    // Rewinding lets the drawer read the coordinates from the first one.
	    texCoords.position(0);
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		// Locked against the handler's plane copy, so the three buffers come from the same frame.
		synchronized (this) {
			drawer.uploadFrame(new ByteBuffer[]{yBuffer, uBuffer, vBuffer}, viewWidth, viewHeight, texCoords);
		}
	}
	
	public void setCaptureHandler(Handler captureHandler) {
		this.captureHandler = captureHandler;
	}

	public Handler getFilterHandler(){
		// Created lazily on the background thread's looper, so every message sent to this handler
		// runs on that thread, not the GL or UI thread.
		if(filterHandler == null)
			filterHandler = new SoftRendererHandler(this, handlerThread.getLooper());
		return filterHandler;
	}

	public final void quitThread(){
		// Stops the looper; the handler calls this after telling the encoder to finish.
		handlerThread.quit();
	}

	public void setEncodeHandler(Handler encodeHandler){
		this.encodeHandler = encodeHandler;
	}
	
	protected SoftRenderer(Context context){
		super(context);
		this.context = context;
		// The thread is started here so its looper exists before getFilterHandler asks for it.
		handlerThread = new HandlerThread("soft_renderer_thread");
		handlerThread.start();
	}
	
	public void setFilterEnabled(boolean filterEnabled){
		this.filterEnabled = filterEnabled;
	}
	
	private static float fixTexCoord(float coord, float value) {
		// A coordinate near 0 moves in by the margin and any other coordinate becomes 1 minus the
		// margin, so each is treated as an edge at 0 or 1.
		if (Math.abs(coord) < 1e-6)
			return value;
		else
			return 1 - value;
	}
}
