package com.veltenex.manager.hub;

import com.veltenex.data.DisplayRequest;
import com.veltenex.image.ImagePopup;
import com.veltenex.manager.StoragePaths;

/**
 * Shows a chat image full size over the view tapped (ImagePopup), from its file.
 */
public final class ImageDisplayer {

    public void display(DisplayRequest request) {
        if (request.showNow) {
            ImagePopup popup = new ImagePopup(request.view.getContext());
            popup.loadUrl(StoragePaths.getInstance().getImagePath(request.imagePath));
            popup.showAt(request.view, 0, 0);
        }
    }
}
