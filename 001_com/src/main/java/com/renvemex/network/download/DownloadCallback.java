package com.renvemex.network.download;

/**
 * Progress and outcome of one file download.
 */
public interface DownloadCallback {

	void onDownloading(int downloaded, int fileSize);

	void onFinish(byte[] data, int fileSize);

	void onError(int errorCode);

	/** the download is over and the callback will not be called again */
	void onDestroy();
}
