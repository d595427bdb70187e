/*
 * Receives either two result strings or a ProcessingError when processing ends.
 */
package com.veltenex.manager.core;

public interface ProcessingCallback {
    void onProcessingComplete(String str, String str2);

    void onProcessingFailed(ProcessingError processingError);
}
