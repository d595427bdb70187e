/*
 * Receives a package's detail JSON and applies it through StickerManager2.applyStickerDetails
 * while holding the owner's lock. StickerListRefreshCallback holds the same lock, so the two
 * callbacks do not run their database updates at the same time.
 */
package com.veltenex.manager;

import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

final class StickerInfoCallback extends JsonDownloadHandler {
    final StickerManager2 owner;

    private int packageId;
    private String packageName;

    StickerInfoCallback(StickerManager2 owner, String packageName, int packageId) {
        this.owner = owner;
        this.packageName = packageName;
        this.packageId = packageId;
    }

    @Override
    protected final void onJSonObject(JSONObject obj) {
        synchronized (owner) {
            StickerManager2.applyStickerDetails(packageName, packageId, obj);
        }
    }
}
