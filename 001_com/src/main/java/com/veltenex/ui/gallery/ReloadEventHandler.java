/*
 * Bus listener that reloads the gallery whenever an event reaches it; the event's content is never
 * read.
 */
package com.veltenex.ui.gallery;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.zalsabex.ui.view.gallery.BBGalleryView;

final class ReloadEventHandler extends MainThreadListener {
    final BBGalleryView gallery;

    ReloadEventHandler(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        gallery.reload();
    }
}
