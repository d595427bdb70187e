package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.base.GallerySection;

final class GallerySectionAdapter extends GallerySection {
    final BBGalleryView gallery;

    public GallerySectionAdapter(BBGalleryView galleryView) {
        gallery = galleryView;
        // Each adapter gets its own row section; the byte argument only selects the constructor.
        m_section = new GalleryRowSection(gallery, (byte)0);
    }
}
