package com.veltenex.ui.gallery;

import bolts.Task;

import com.zalsabex.ui.view.gallery.BBGalleryView;

final class ShowGalleryContinuation implements bolts.Continuation<Object, Object> {
    final BBGalleryView gallery;

    ShowGalleryContinuation(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final Object then(Task<Object> task) {
        // Hidden before the null check so the indicator clears even without a list view; each run
        // replaces the gallery's hostCallback with a new adapter.
        gallery._hideOp();
        if(gallery.listView !=null) {
            GallerySectionAdapter listHost = new GallerySectionAdapter(gallery);
            gallery.hostCallback = listHost;
            listHost.attach(gallery.listView, gallery);
            listHost.bindData();
        }
        return null;
    }
}
