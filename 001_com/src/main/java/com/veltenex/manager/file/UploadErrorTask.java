/*
 * Error runnable for uploadPaths. It logs the failure and reports code 0 to the batch event, and
 * each failing key does this separately.
 */
package com.veltenex.manager.file;

import com.veltenex.log.Logger;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

final class UploadErrorTask implements Runnable {
	UploadErrorTask(UploadManager manager,
			BBUploadFileEvent event) {
		this.manager = manager;
		this.event = event;
	}

	final UploadManager manager;
	final BBUploadFileEvent event;

	@Override
	public final void run() {
		Logger.error("upload file error");
		this.event.onError(0);
	}
}
