/*
 * Runs the soft renderer's frame pipeline on its background looper. Message 2 filters an incoming
 * frame, stores it as the pending frame, copies the planes for display and notifies the GL view
 * and the capture handler. Message 1 hands the pending frame to the encoder, or defers until
 * message 2 arrives, and message 3 ends encoding and stops the thread. Messages 1 and 2 run on the
 * same thread, so filterPending and pendingFrame change in queue order.
 */
package com.ixtefen.rtmp_client.renderer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.rtmp_client.InputFrame;
import com.ixtefen.rtmp_client.TimedFrame;

final class SoftRendererHandler extends Handler{

	final SoftRenderer renderer;

	SoftRendererHandler(SoftRenderer renderer, Looper looper){
		super(looper);
		this.renderer = renderer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			// pass the pending frame to the encoder, or remember the request until one arrives
			if(renderer.pendingFrame == null)
				renderer.filterPending = true;
			else if(renderer.encodeHandler != null){
				Message inputReady = renderer.encodeHandler.obtainMessage();
				inputReady.what = 4;
				inputReady.obj = new TimedFrame(renderer.pendingFrame);
				renderer.encodeHandler.sendMessage(inputReady);
				// Clearing it means each frame reaches the encoder at most once.
				renderer.pendingFrame = null;
			}
			break;
			
		case 2:
			InputFrame input = (InputFrame) msg.obj;
			final byte[] videoData = input.getData();
			long timestamp = input.getTimestamp();
			final boolean flipX = input.isFlipX();
			final boolean flipY = input.isFlipY();
			// The renderer's buffers must be allocated before the first frame arrives, since their
			// lengths are read here.
			renderer.nv21Processor.fullFilter(videoData, videoData.length, 
				renderer.inputNv21, renderer.inputNv21.length,
				renderer.filteredNv21, renderer.filteredNv21.length, 
				renderer.frameWidth, renderer.frameHeight, 
				renderer.paddedWidth, renderer.paddedHeight,  
				flipX, flipY, 
				renderer.filterEnabled);
			
			synchronized(renderer){
				renderer.pendingFrame = new TimedFrame(renderer.filteredNv21, timestamp);
				// The copy reads inputNv21 as a full-size plane followed by two quarter-size
				// planes. For 640x480, ySize is 307200, uSize and vSize are 76800, and V starts at
				// 384000.
				int 
					ySize = renderer.frameWidth*renderer.frameHeight, 
					uSize = ySize >> 2,
					vSize = uSize, 
					uOffset = ySize,
					vOffset = ySize+uSize;
				renderer.yBuffer.put(renderer.inputNv21, 0, ySize);
				renderer.uBuffer.put(renderer.inputNv21, uOffset, uSize);
				renderer.vBuffer.put(renderer.inputNv21, vOffset, vSize);
				// Rewinding resets each position after put, so the drawer reads from the start and
				// the next frame writes from the start.
				renderer.yBuffer.rewind();
				renderer.uBuffer.rewind();
				renderer.vBuffer.rewind();
			}
			renderer.requestRender();
			if(renderer.filterPending){
				renderer.filterHandler.sendEmptyMessage(1);
				renderer.filterPending = false;
			}
			// captureHandler must be set before frames arrive, since it is used here without a
			// null check.
			renderer.captureHandler.sendEmptyMessage(1);
			break;
		
		case 3:
			if(renderer.encodeHandler != null){
				// If no encoder handler is set, message 3 does nothing and the thread keeps
				// running.
				renderer.encodeHandler.sendEmptyMessage(7);
				Message end = renderer.encodeHandler.obtainMessage();
				end.what = 9;
				end.obj = msg.obj;
				renderer.encodeHandler.sendMessage(end);
				renderer.quitThread();
			}
			break;
		}
	}
}
