package com.veltenex.ui.gallery;

import b.p;

final class ShowGalleryContinuation implements b.m<Object, Object> {
    final BBGalleryView gallery;

    ShowGalleryContinuation(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final Object then(p<Object> task) {
        // Hidden before the null check so the indicator clears even without a list view; each run
        // replaces listHost with a new adapter.
        gallery._hideOp();
        if(gallery.listView !=null) {
            gallery.listHost = new GallerySectionAdapter(gallery);
            gallery.listHost.attach(gallery.listView, gallery);
            gallery.listHost.bindData();
        }
        return null;
    }
}
