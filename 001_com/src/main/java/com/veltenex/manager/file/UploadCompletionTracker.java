/*
 * Success runnable for one key of an uploadDataMap batch. It removes its key from the batch's
 * shared pending set and finishes the batch event once the set is empty.
 */
package com.veltenex.manager.file;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Set;

final class UploadCompletionTracker implements Runnable {
	UploadCompletionTracker(UploadManager manager, Set pending,
			String key, BBUploadFileEvent event) {
		this.manager = manager;
		this.pending = pending;
		this.key = key;
		this.event = event;
	}

	final UploadManager manager;
	final Set pending;
	final String key;
	final BBUploadFileEvent event;

	@Override
	public final void run() {
		// The set is a plain HashSet shared by the whole batch, so runs for different keys need to
		// happen on one thread.
		this.pending.remove(this.key);
		if (this.pending.isEmpty())
			this.event.onFinish();
	}
}
