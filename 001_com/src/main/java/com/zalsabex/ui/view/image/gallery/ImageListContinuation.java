package com.zalsabex.ui.view.image.gallery;

import com.veltenex.data.ChatImageItem;
import com.veltenex.log.Logger;

import java.util.List;

/** Shows the loaded images on the main thread; a failed load leaves the grid as it was. */
final class ImageListContinuation implements bolts.Continuation<List<ChatImageItem>, Object> {
    final BBImageGalleryView galleryView;

    ImageListContinuation(BBImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public Object then(bolts.Task<List<ChatImageItem>> task) {
        if (task.isFaulted()) {
            Logger.logException(task.getError());
        } else {
            galleryView.showImages(task.getResult());
        }
        return null;
    }
}
