package com.renvemex.network.file.transfer;

/** The outcome of an asynchronous FileClient download. */
public interface FileCallback {
	void onDownloadComplete(byte[] data);

	void onDownloadFail(int errorCode);
}
