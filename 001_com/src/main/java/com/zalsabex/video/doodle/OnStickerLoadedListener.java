/*
 * Callback interface handing over a single DoodleText item.
 */
package com.zalsabex.video.doodle;

public interface OnStickerLoadedListener {
    void onStickersLoaded(DoodleText sticker);
}
