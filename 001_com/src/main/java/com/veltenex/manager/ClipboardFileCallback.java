/*
 * Completes a ThumbnailUtil.scheduleThumbnail job that ClipboardHelper.processUri starts for .gif
 * paths when i is 2. Success wraps the two result strings in an ImageShareMessage and stores it as
 * the helper's last transfer, with source "src/external" and the caller's text as author, then
 * reports code 0. Failure reports code 1 with the error.
 */
package com.veltenex.manager;

import com.veltenex.data.transfer.ImageShareMessage;
import com.veltenex.manager.core.ProcessingCallback;
import com.veltenex.manager.core.ProcessingError;
import com.veltenex.ui.base.ResultCallback;

final class ClipboardFileCallback implements ProcessingCallback {
    final ClipboardHelper owner;
    final String text;
    final ResultCallback callback;

    ClipboardFileCallback(ClipboardHelper clipboardhelper, String text, ResultCallback resultcallback) {
        owner = clipboardhelper;
        this.text = text;
        callback = resultcallback;
    }

    @Override
    public final void onProcessingComplete(String s, String s1) {
        ImageShareMessage imagesharemessage = new ImageShareMessage(s, s1);
        owner.lastTransfer = new ClipboardEntry(owner, imagesharemessage);
        owner.lastTransfer.setSource("src/external");
        owner.lastTransfer.setAuthor(text);
        callback.run(0, null);
    }

    @Override
    public final void onProcessingFailed(ProcessingError processingerror) {
        callback.run(1, processingerror);
    }
}
