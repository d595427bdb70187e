package com.veltenex.ui.gallery;

import bolts.Task;

final class ShowGalleryContinuation implements bolts.Continuation<Object, Object> {
    final BBGalleryView gallery;

    ShowGalleryContinuation(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final Object then(Task<Object> task) {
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
