package com.zalsabex.video.editing;

import com.zalsabex.video.VideoApi;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Downloads a catalog track to its path on the device; runs in the background. The download
 * percentage is kept in the item's trimStart and published as it grows.
 */
final class LocalCopyTask implements Callable<Boolean> {
    private final MusicDataModel model;
    private final MusicItem item;

    LocalCopyTask(MusicDataModel model, MusicItem item) {
        this.model = model;
        this.item = item;
    }

    @Override
    public Boolean call() {
        File file = new File(item.getPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return VideoApi.downloadFile(item.getUrl(), file, percent -> {
            if (percent != item.getTrimStart()) {
                item.setTrimStart(percent);
                model.getItemLiveData(item).postValue(item);
            }
            return Unit.INSTANCE;
        });
    }
}
