/*
 * Download callback for a whisper image cell that writes the received bytes to the message's image
 * path, marks the whisper as processed and queues the hint change.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.DownloadCallback2;
import com.veltenex.manager.file.FileSystemManager;

final class WhisperImageSaveCallback implements DownloadCallback2
{
    final BBWhisperImageItemUIView view;

    WhisperImageSaveCallback(final BBWhisperImageItemUIView view)
    {
        this.view = view;
    }

    @Override
    public final void onFinish(byte[] image, int imageSize)
    {
        // The write goes through writeIfAbsent and its result is not checked, so processWhisper
        // and the hint update run whether or not this call wrote a file.
        FileSystemManager.getInstance()
                .writeIfAbsent(StoragePaths.getInstance().getImagePath(this.view.message), image, imageSize);
        this.view.processWhisper(true);
        // change hint
        LoopScheduler.getInstance().post(new WhisperImageHintRunnable(this));
    }

    @Override
    public final void onError(int errCode)
    {

    }
}
