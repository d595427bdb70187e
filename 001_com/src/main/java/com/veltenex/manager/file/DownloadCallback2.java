/*
 * Reports a download's failure code, or its bytes and an int.
 */
package com.veltenex.manager.file;

public interface DownloadCallback2 {
    void onError(int i);

    void onFinish(byte[] bArr, int i);
}
