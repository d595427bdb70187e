/*
 * Applies a downloaded package list as a normal, non-reset update. It locks the owner as
 * StickerInfoCallback does, so the two callbacks do not overlap.
 */
package com.veltenex.manager;

import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

final class StickerListRefreshCallback extends JsonDownloadHandler {
    final StickerManager2 owner;

    StickerListRefreshCallback(StickerManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onJSonObject(JSONObject obj) {
        synchronized (owner) {
            owner.applyPackageList(obj, false);
        }
        return;
    }
}
