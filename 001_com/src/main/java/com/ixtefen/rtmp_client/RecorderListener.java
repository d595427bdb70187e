/*
 * Callbacks delivered through the notifiers that RecorderHandler posts to the main handler, plus
 * one status query.
 */
package com.ixtefen.rtmp_client;

import android.net.Uri;

public interface RecorderListener {
    void onRecordingStarted();

    void onFileReady(Uri uri);

    void onStateChanged(boolean state);

    void onStopped(boolean success, long recordsDurationMs);

    void onError();

    int getStatus();
}
