package com.sellevel.jni.fileclient;

/**
 * Progress and outcome of one file upload.
 */
public interface BBUploadFileEvent {

	/** bytes sent so far of the whole */
	void onUploading(int total, int sent);

	void onError(int code);

	void onFinish();

	/** the upload is over and the event will not be called again */
	void onDestroy();
}
