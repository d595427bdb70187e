/*
 * Handles a renderer's messages on the given looper. Message 1 hands the latest frame to the
 * encoder, message 2 requests a redraw and replays a deferred handoff, and message 3 tells the
 * encoder to finish and releases the renderer.
 */
package com.ixtefen.rtmp_client.renderer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.rtmp_client.TimedFrame;

final class FilteredRendererHandler extends Handler{

	final FilteredRenderer renderer;

	FilteredRendererHandler(FilteredRenderer renderer, Looper looper){
		super(looper);
		this.renderer = renderer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			// pass the latest frame to the encoder, or remember the request until one arrives
			synchronized(renderer){
				if(renderer.latestFrame == null)
					renderer.pending = true;
				else if(renderer.encodeHandler != null){
					Message inputReady = renderer.encodeHandler.obtainMessage();
					inputReady.what = 4;
					inputReady.obj = new TimedFrame(renderer.latestFrame);
					renderer.encodeHandler.sendMessage(inputReady);
					// Clearing the frame means each frame is handed over once; a later request
					// waits for the next frame.
					renderer.latestFrame = null;
				}
			}
			break;
			
		case 2:
			renderer.requestRender();
			// A handoff that message 1 deferred is retried by posting message 1 to filterHandler
			// again.
			if(renderer.pending){
				renderer.filterHandler.sendEmptyMessage(1);
				renderer.pending = false;
			}
			break;
		
		case 3:
			if(renderer.encodeHandler != null){
				// Messages 7 and 9 are queued in that order, with 9 carrying the caller's object.
				// Nothing happens when no encoder handler is set.
				renderer.encodeHandler.sendEmptyMessage(7);
				Message end = renderer.encodeHandler.obtainMessage();
				end.what = 9;
				end.obj = msg.obj;
				renderer.encodeHandler.sendMessage(end);
				renderer.release();
			}
			break;
		}
	}
}
