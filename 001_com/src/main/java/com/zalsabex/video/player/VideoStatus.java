/*
 * Availability states posted by SingleVideoFetcher and VideoDetailFetcher.
 */
package com.zalsabex.video.player;

public enum VideoStatus {
    DELETED,
    PRIVATE_NOT_VIEWABLE,
    PRIVATE_VIEWABLE,
}
