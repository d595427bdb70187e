/*
 * Told whenever the profile image list changes its entries.
 */
package com.veltenex.ui.control.profile.image;

public interface ImageListChangeListener {
	public void onImageListChanged();
}
