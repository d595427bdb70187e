/*
 * Download callback for a whisper image cell that stores the bytes in StickerFileStore under the
 * message key, then processes the whisper and queues the hint change.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.manager.file.DownloadCallback2;

final class WhisperImageSaveCallbackWithError implements DownloadCallback2
{
    final BBWhisperImageItemUIView view;

    WhisperImageSaveCallbackWithError(final BBWhisperImageItemUIView view)
    {
        this.view = view;
    }

    @Override
    public final void onFinish(byte[] image, int imageSize)
    {
        // Only a successful write continues to processWhisper and the hint; a failed write logs
        // the message and leaves the cell as it was.
        if (!StickerFileStore.getInstance().writeFileByKey(this.view.message, image, imageSize))
        {
            Logger.error("save image error:%s", view.message);
        }
        else
        {
            this.view.processWhisper(true);
            // change hint
            LoopScheduler.getInstance().post(new WhisperImageHintRunnableWithError(this));
        }
    }

    @Override
    public final void onError(int errCode)
    {

    }
}
