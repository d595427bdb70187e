/*
 * Runnable that CallbackDispatcher posts to the main loop on a fetch success: it passes the bytes
 * and length to every listener under the dispatcher's key and then empties that list.
 */
package com.veltenex.manager.file;

import java.util.Iterator;
import java.util.List;

final class FinishNotify implements Runnable {
	FinishNotify(CallbackDispatcher dispatcher, byte[] data, int length) {
		this.dispatcher = dispatcher;
		this.data = data;
		this.length = length;
	}

	final CallbackDispatcher dispatcher;
	final byte[] data;
	final int length;

	@Override
	public final void run() {
		List list;
		synchronized (this.dispatcher.manager.listeners) {
			// The key is read from the dispatcher, so listeners registered through downloadWithKey
			// under a non-URL key are found too.
			list = (List) this.dispatcher.manager.listeners.get(this.dispatcher.url);
			if (list != null) {
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					DownloadCallback2 listener = (DownloadCallback2) iterator.next();
					// length comes from FetchCallback and equals the array length.
					listener.onFinish(this.data, this.length);
				}
				list.clear();
			}
		}
	}
}
