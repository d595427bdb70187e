package com.zalsabex.video.editing;

import java.io.File;

import bolts.Continuation;
import bolts.Task;

/**
 * After a track download: READY when the file arrived, otherwise back to NOT_DOWNLOADED with the
 * partial file removed. Runs on the UI thread.
 */
final class CopyResultHandler implements Continuation<Boolean, Void> {
    private final MusicDataModel model;
    private final MusicItem item;

    CopyResultHandler(MusicDataModel model, MusicItem item) {
        this.model = model;
        this.item = item;
    }

    @Override
    public Void then(Task<Boolean> task) {
        if (!task.isFaulted() && Boolean.TRUE.equals(task.getResult())) {
            item.setState(DownloadState.READY);
        } else {
            new File(item.getPath()).delete();
            item.setState(DownloadState.NOT_DOWNLOADED);
        }
        item.setTrimStart(0);
        model.getItemLiveData(item).setValue(item);
        return null;
    }
}
