package com.veltenex.manager.chat;

import android.app.Activity;

import com.veltenex.image.ImagePopup;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.StoragePaths;

/**
 * Shows a buzz image full size (ImagePopup) over the screen in front.
 */
public final class ImageViewer {

    public void viewImage(String fileName) {
        Activity activity = LogoutPopupManager.getInstance().getCurrentActivity();
        if (activity != null) {
            ImagePopup popup = new ImagePopup(activity);
            popup.loadUrl(StoragePaths.getInstance().getBuzzImageUri(fileName).toString());
            popup.showAt(activity.getWindow().getDecorView(), 0, 0);
        }
    }
}
