package com.veltenex.loop;

import android.content.Context;
import android.os.PowerManager;

/** A partial wake lock held while a receiver's work runs. */
public class ScopedWakeLock {

	private final PowerManager.WakeLock wakeLock;

	public ScopedWakeLock(Context context, String tag) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		this.wakeLock = pm == null ? null : pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
	}

	public void acquire() {
		if (wakeLock != null) {
			wakeLock.acquire();
		}
	}

	public void release() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}
}
