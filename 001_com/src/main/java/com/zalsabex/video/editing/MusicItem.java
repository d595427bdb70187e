package com.zalsabex.video.editing;

import android.text.TextUtils;

/**
 * One background-music track: a catalog file (name, md5, length, download url) or a local file
 * the user picked. trimStart holds the download percentage while DOWNLOADING, trimEnd the current
 * playback mark and startPosition where playback starts, all in ms except the percentage.
 */
public final class MusicItem {
    private final String name;
    private final String md5;
    private final String url;
    private final int duration;
    private final boolean local;
    private String path;
    private DownloadState state;
    private int trimStart;
    private int trimEnd;
    private int startPosition;

    /** A catalog track; path is where its file is (or will be) kept on the device. */
    public MusicItem(String name, String md5, String url, int duration, String path, DownloadState state) {
        this.name = name;
        this.md5 = md5;
        this.url = url;
        this.duration = duration;
        this.path = path;
        this.state = state;
        this.local = false;
    }

    /** A local file picked by the user, played from the given position. */
    public MusicItem(String path, int startPosition) {
        this.name = path;
        this.md5 = "";
        this.url = "";
        this.duration = 0;
        this.path = path;
        this.startPosition = startPosition;
        this.state = DownloadState.READY;
        this.local = true;
    }

    public final String getName() {
        return name;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getUrl() {
        return url;
    }

    public final int getDuration() {
        return duration;
    }

    public final boolean isLocal() {
        return local;
    }

    public final String getPath() {
        return path;
    }

    public final DownloadState getState() {
        return state;
    }

    public final void setState(DownloadState state) {
        this.state = state;
    }

    public final int getTrimStart() {
        return trimStart;
    }

    public final void setTrimStart(int trimStart) {
        this.trimStart = trimStart;
    }

    public final int getTrimEnd() {
        return trimEnd;
    }

    public final void setTrimEnd(int trimEnd) {
        this.trimEnd = trimEnd;
    }

    public final int getStartPosition() {
        return startPosition;
    }

    public final void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /** Catalog tracks are the same track when their md5 matches; local ones when their path does. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicItem)) {
            return false;
        }
        MusicItem item = (MusicItem) other;
        return local == item.local && (local ? TextUtils.equals(path, item.path) : TextUtils.equals(md5, item.md5));
    }

    @Override
    public int hashCode() {
        String key = local ? path : md5;
        return key == null ? 0 : key.hashCode();
    }
}
