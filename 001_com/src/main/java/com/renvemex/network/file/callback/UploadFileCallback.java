package com.renvemex.network.file.callback;

/** Progress and outcome of an asynchronous FileClient upload. */
public interface UploadFileCallback {
	void onUploadProgress(int total, int sent);

	/** size is the number of bytes uploaded */
	void onUploadFinish(int size);

	void onUploadError(int errorCode);
}
