package com.zalsabex.video.editing;

/**
 * Receives a slider's value as it moves, from 0 to 1.
 */
public interface ProgressListener {
    void onProgress(float progress);
}
