package com.veltenex.ui.image;

import com.veltenex.manager.core.ItemSelectionListener;

/**
 * Acts on the choice made in the photo edit menu for the avatar at the control's selectedIndex. An
 * out-of-range index is ignored, and type 6 removes that avatar and reloads the grid.
 */
final class AvatarActionListener implements ItemSelectionListener {

	final BBProfileImagesControl owner;

	AvatarActionListener(BBProfileImagesControl imagesControl) {
		owner = imagesControl;
	}

	@Override
	public final void onItemSelected(int type) {
		// This also rejects the -1 and -2 values of selectedIndex.
		if (owner.selectedIndex >= owner.avatarImages.size() || owner.selectedIndex < 0)
			return;
		callback(type);
	}

	private void callback(int type) {
		switch (type) {
		case 6:
			// the last remaining image is never removed
			if (owner.avatarImages.size() > 1) {
				owner.avatarImages.remove(owner.selectedIndex);
				owner.gridView.reloadData();
			}
			break;
		}
	}
}
