package com.zalsabex.ui.view.image.gallery;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a thumbnail opens that image in the image browser. */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final BBImageGalleryView galleryView;

    ImageItemClickListener(BBImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        galleryView.openImage(position);
    }
}
