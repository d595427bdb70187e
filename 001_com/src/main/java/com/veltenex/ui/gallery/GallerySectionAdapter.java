/*
 * List section holder for the gallery view. Its constructor installs a GalleryRowSection as the
 * section, so the rows shown come from the shared album list.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.base.HostCallback;
import com.veltenex.ui.gallery.base.GallerySection;
import com.zalsabex.ui.view.gallery.BBGalleryView;

final class GallerySectionAdapter extends GallerySection implements HostCallback {
    final BBGalleryView gallery;

    public GallerySectionAdapter(BBGalleryView galleryView) {
        gallery = galleryView;
        m_section = new GalleryRowSection(gallery, (byte)0);
    }
}
