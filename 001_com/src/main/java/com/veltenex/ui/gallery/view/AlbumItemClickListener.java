/*
 * Click listener for an album cell. When the cell has an album bound, it fires an album-clicked
 * event with that album through the manager hub; otherwise it does nothing.
 */
package com.veltenex.ui.gallery.view;

import android.view.View;

import com.veltenex.manager.hub.ManagerHub;

final class AlbumItemClickListener implements View.OnClickListener {
	
	final BBGalleryAlbumItemView owner;
	
	AlbumItemClickListener(BBGalleryAlbumItemView galleryAlbumItemView) {
		owner = galleryAlbumItemView;
	}
	
	@Override
	public final void onClick(View view) {
		if (owner.albumInfo != null)
			ManagerHub.getInstance().getAlbumEvents().fireAlbumClicked(owner.albumInfo);
	}
	
}
