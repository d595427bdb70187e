package com.zalsabex.video.editing;

import com.zalsabex.video.FileInfo;
import com.zalsabex.video.MusicCatalog;
import com.zalsabex.video.MusicTag;
import com.zalsabex.video.VideoApi;

import java.io.File;
import java.util.ArrayList;

import bolts.Continuation;
import bolts.Task;

/**
 * Turns the fetched catalog into the track list (a track already on the device is READY), reads
 * the recent md5 list saved under "recent" and publishes both lists. Runs on the UI thread.
 */
final class TrackListResultHandler implements Continuation<MusicCatalog, Void> {
    private final MusicDataModel model;

    TrackListResultHandler(MusicDataModel model) {
        this.model = model;
    }

    @Override
    public Void then(Task<MusicCatalog> task) {
        MusicCatalog catalog = task.getResult();
        ArrayList<MusicItem> all = MusicDataModel.getAllItems(model);
        all.clear();
        if (catalog != null) {
            File dir = new File(MusicDataModel.getApp(model).getFilesDir(), "bg_music");
            for (MusicTag tag : catalog.getTags()) {
                for (FileInfo info : tag.getFiles()) {
                    File file = new File(dir, info.getMd5());
                    MusicItem item = new MusicItem(info.getName(), info.getMd5(), catalog.getHost() + info.getName(),
                            info.getLength(), file.getAbsolutePath(), file.exists() ? DownloadState.READY : DownloadState.NOT_DOWNLOADED);
                    if (!all.contains(item)) {
                        all.add(item);
                    }
                }
            }
        }

        ArrayList<String> recentSongs = MusicDataModel.getRecentSongs(model);
        recentSongs.clear();
        String saved = MusicDataModel.getPrefs(model).getString("recent", null);
        if (saved != null) {
            ArrayList<String> md5s = VideoApi.getGson().fromJson(saved, new FavoriteListType().getType());
            if (md5s != null) {
                recentSongs.addAll(md5s);
            }
        }
        ArrayList<MusicItem> recent = MusicDataModel.getRecentItems(model);
        recent.clear();
        for (String md5 : recentSongs) {
            for (MusicItem item : all) {
                if (md5.equals(item.getMd5())) {
                    recent.add(item);
                    break;
                }
            }
        }

        model.getItemsLiveData().setValue(all);
        model.getRecentLiveData().setValue(recent);
        return null;
    }
}
