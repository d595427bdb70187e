/*
 * Image tile for picking one image: a tap fires the image-picked notification with the tile's
 * path.
 */
package com.zalsabex.ui.view.gallery.album.view;

import android.content.Context;

import com.veltenex.manager.hub.ManagerHub;

public class BBGallerySingleImageItemView extends BBGalleryImageItemBaseView {

    public BBGallerySingleImageItemView(Context context) {
        super(context);
    }

    @Override
    protected final void onItemClick(){
    	// imageInfo must already be set through setImageInfo.
    	ManagerHub.getInstance().getImagePickedNotification().fire(imageInfo.getPath());
    }
}
