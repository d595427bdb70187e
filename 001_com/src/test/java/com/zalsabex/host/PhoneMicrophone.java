package com.zalsabex.host;

import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBMediaEngine;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's microphone as the app's native media engine (BBMediaEngine, a native library no
 * host can load) serves it: a started capture hands the capture handler a 40 ms frame of sound
 * at once and then every 40 ms until it is stopped. The engine's other calls do nothing, as
 * Robolectric leaves them (ChatJobsTest instruments the engine's package).
 */
@Implements(BBMediaEngine.class)
public class PhoneMicrophone {

	private static volatile BBCaptureCallback handler;
	private static volatile Thread capture;

	/** The native library is the device's: nothing to load. */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static void setCaptureDataHandler(long clientId, BBCaptureCallback callback) {
		handler = callback;
	}

	@Implementation
	protected static synchronized void startCapture(long clientId) {
		stopCapture(clientId);
		Thread frames = new Thread(() -> {
			byte[] frame = new byte[320];
			for (int ts = 0; capture == Thread.currentThread(); ts += 40) {
				BBCaptureCallback callback = handler;
				if (callback != null) {
					callback.OnGetCaptureData(ts, frame, frame.length, 1f);
				}
				try {
					Thread.sleep(40);
				} catch (InterruptedException stopped) {
					return;
				}
			}
		});
		frames.setDaemon(true);
		capture = frames;
		frames.start();
	}

	@Implementation
	protected static synchronized void stopCapture(long clientId) {
		Thread frames = capture;
		capture = null;
		if (frames != null) {
			frames.interrupt();
			try {
				frames.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
