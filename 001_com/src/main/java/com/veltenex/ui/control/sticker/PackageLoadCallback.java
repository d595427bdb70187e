package com.veltenex.ui.control.sticker;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StickerManager2;
import com.veltenex.manager.file.JsonDownloadHandler;

import org.json.JSONObject;

/**
 * The panel's package details arrived: they are stored, and the bar offers the download.
 */
final class PackageLoadCallback extends JsonDownloadHandler {
    final BTStickerDownloadPanel panel;

    PackageLoadCallback(BTStickerDownloadPanel panel, byte unused) {
        this.panel = panel;
    }

    @Override
    protected final void onJSonObject(JSONObject details) {
        StickerManager2.applyStickerDetails(panel.packageInfo.getPackageName(), panel.packageInfo.getPackageId(), details);
        panel.statusText.setText(ResourceUtil.getString(StringRes.bt_download));
        panel.progressBar.setEnabled(true);
    }
}
