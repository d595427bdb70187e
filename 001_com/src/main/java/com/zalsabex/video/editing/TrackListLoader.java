package com.zalsabex.video.editing;

import com.zalsabex.video.MusicCatalog;
import com.zalsabex.video.VideoApi;

import java.util.concurrent.Callable;

/** Fetches the background-music catalog; runs in the background. */
final class TrackListLoader implements Callable<MusicCatalog> {
    private final MusicDataModel model;

    TrackListLoader(MusicDataModel model) {
        this.model = model;
    }

    @Override
    public MusicCatalog call() {
        return VideoApi.fetchBgMusicConfig();
    }
}
