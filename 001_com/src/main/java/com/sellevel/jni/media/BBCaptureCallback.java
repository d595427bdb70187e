package com.sellevel.jni.media;

/**
 * Receives each audio frame the media engine captures.
 */
public interface BBCaptureCallback {

	/**
	 * @param ts     capture time stamp
	 * @param data   frame bytes
	 * @param length number of valid bytes in data
	 * @param scale  input level
	 */
	void OnGetCaptureData(int ts, byte[] data, int length, float scale);
}
