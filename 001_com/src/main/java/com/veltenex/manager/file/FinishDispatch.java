/*
 * Runnable that DownloadCallback posts to the main loop on success: it hands the bytes to every
 * listener registered for the URL and then empties the list.
 */
package com.veltenex.manager.file;

import java.util.Iterator;
import java.util.List;

final class FinishDispatch implements Runnable {
	FinishDispatch(DownloadCallback callback, byte[] data) {
		this.callback = callback;
		this.data = data;
	}

	final DownloadCallback callback;
	final byte[] data;

	@Override
	public final void run() {
		// Listeners run while the map lock is held. Registering another listener for this same URL
		// from inside onFinish would change the list during iteration and throw
		// ConcurrentModificationException.
		synchronized (this.callback.manager.listeners) {
			Iterator iterator;
			List list = (List) this.callback.manager.listeners.get(this.callback.url);
			if (list != null) {
				iterator = list.iterator();

			} else {
				// If no list exists for the URL, nobody is notified.
				return;
			}
			while (iterator.hasNext()) {
				DownloadCallback2 listener = (DownloadCallback2) iterator.next();
				listener.onFinish(this.data, this.data.length);
			}
			list.clear();
		}
	}
}
