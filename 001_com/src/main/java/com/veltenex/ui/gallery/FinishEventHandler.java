/*
 * Bus listener that closes the gallery's activity whenever an event reaches it; the event's
 * content is never read.
 */
package com.veltenex.ui.gallery;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.zalsabex.ui.view.gallery.BBGalleryView;

final class FinishEventHandler extends MainThreadListener {
    final BBGalleryView gallery;

    FinishEventHandler(BBGalleryView galleryView) {
        gallery = galleryView;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        gallery.finishActivity();
    }
}
