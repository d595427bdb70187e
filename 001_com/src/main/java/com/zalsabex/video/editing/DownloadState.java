package com.zalsabex.video.editing;

/**
 * Where a background-music track stands: not on the device yet, being downloaded, on the device
 * and idle, playing as the chosen track, or playing as a preview from the long list.
 */
public enum DownloadState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    READY,
    PLAYING,
    PREVIEWING
}
