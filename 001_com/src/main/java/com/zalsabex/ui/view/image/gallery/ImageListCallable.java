package com.zalsabex.ui.view.image.gallery;

import com.veltenex.chat.ChatStore;
import com.veltenex.data.ChatImageItem;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the session's images from the chat store, off the main thread. */
final class ImageListCallable implements Callable<List<ChatImageItem>> {
    final BBImageGalleryView galleryView;

    ImageListCallable(BBImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public List<ChatImageItem> call() {
        return ChatStore.loadImages(galleryView.sessionId);
    }
}
