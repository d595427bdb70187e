/*
 * Destination of a shared image. SHARE_TO_BUZZ stores files through FileStore; other targets use
 * BitmapCache.
 */
package com.veltenex.manager;

public enum ShareTarget {
    SHARE_TO_BUZZ,
    SHARE_TO_CHAT
}
