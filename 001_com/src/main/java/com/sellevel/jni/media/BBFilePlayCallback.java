package com.sellevel.jni.media;

/**
 * Progress of a file the media engine plays; cookie names the playback.
 */
public interface BBFilePlayCallback {

	void onPlaying(int msec, int cookie);

	void onFinish(int cookie);
}
