/*
 * The same results as ProcessingCallback, plus an added onStarted notification.
 */
package com.veltenex.manager.core;

public interface ProcessingObserver {
    void onComplete(String str, String str2);

    void onFailed(ProcessingError processingError);

    void onStarted();
}
