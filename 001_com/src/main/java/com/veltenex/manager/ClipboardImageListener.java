/*
 * Observes a ThumbnailLoader.loadFromUri job that ClipboardHelper.processUri starts for paths not
 * ending in .gif when i is 1. Completion stores a FileTransferable, with path and thumbnail path
 * taken from the two strings, as the helper's last transfer. It is marked "src/external" with the
 * caller's text as author, and then the callback gets code 0. Failure reports code 1 with the
 * error, and the start event is ignored.
 */
package com.veltenex.manager;

import com.veltenex.data.FileTransferable;
import com.veltenex.manager.core.ProcessingError;
import com.veltenex.manager.core.ProcessingObserver;
import com.veltenex.ui.base.ResultCallback;

final class ClipboardImageListener implements ProcessingObserver {
    final ClipboardHelper owner;
    final String text;
    final ResultCallback callback;

    ClipboardImageListener(ClipboardHelper clipboardhelper, String text, ResultCallback resultcallback) {
        owner = clipboardhelper;
        this.text = text;
        callback = resultcallback;
    }

    @Override
    public final void onFailed(ProcessingError processingerror) {
        callback.run(1, processingerror);
    }

    @Override
    public final void onComplete(String s, String s1) {
        FileTransferable filetransferable = new FileTransferable();
        filetransferable.setThumbnailPath(s1);
        filetransferable.setPath(s);
        owner.lastTransfer = new ClipboardEntry(owner, filetransferable);
        owner.lastTransfer.setSource("src/external");
        owner.lastTransfer.setAuthor(text);
        callback.run(0, null);
    }

    @Override
    public final void onStarted() {
    }
}
