/*
 * Adapts a download result to two runnables. On success it first stores the received bytes as a
 * voice note under key via VoiceNoteManager.writeVoiceNote and then runs finishCallback; on error
 * it runs errorCallback and ignores the code. A null runnable simply skips that step.
 */
package com.veltenex.manager;

final class FileDownloadCallback implements com.veltenex.manager.file.DownloadCallback2 {
    private String key;
    private Runnable errorCallback;
    private Runnable finishCallback;
    private TransferCallback transferCallback;

    public FileDownloadCallback(String key, Runnable errorCallback, Runnable finishCallback, TransferCallback transferCallback) {
        this.key = key;
        this.errorCallback = errorCallback;
        this.finishCallback = finishCallback;
        this.transferCallback = transferCallback;
    }

    @Override
    public final void onError(int code) {
        if (this.errorCallback != null) {
            this.errorCallback.run();
        }
    }

    @Override
    public final void onFinish(byte[] data, int size) {
        VoiceNoteManager.writeVoiceNote(this.key, data, size);
        if (this.finishCallback != null) {
            this.finishCallback.run();
        }
    }
}
