/*
 * Supplies the RtmpStreamer for recording. It reuses the activity's rtmpClient when one is set,
 * and otherwise builds a fresh one with RecordConfigLoader, which may block on the server request
 * or the cache read.
 */
package com.zalsabex.video.recording;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

final class ConfigLoadTask implements Callable {
    final BTVideoRecordActivity activity;

    ConfigLoadTask(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws UnsupportedEncodingException {
        // reuse the current config or load a new one
        return activity.rtmpClient != null
                ? activity.rtmpClient
                : RecordConfigLoader.loadRecordConfig(activity.getApplicationContext(), 0);
    }
}
