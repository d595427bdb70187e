/*
 * Background job that copies the "support_type" string array from the gallery's options into the
 * shared Companion instance. It returns null, having no result to pass on.
 */
package com.veltenex.ui.gallery;

import com.zalsabex.ui.view.gallery.BBGalleryView;

import java.util.concurrent.Callable;

final class SupportTypeLoader implements Callable<Object> {
    final BBGalleryView gallery;

    SupportTypeLoader(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final Object call() {
        Companion.getInstance().setSupportTypes(gallery.options.getStringArray("support_type"));
        return null;
    }
}
