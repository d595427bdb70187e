/*
 * Handles the edit menu choice for the image at the control's editing position.
 */
package com.veltenex.ui.control.profile.image;

import com.veltenex.manager.core.ItemSelectionListener;

final class ImageEditListener implements ItemSelectionListener {
    final BBProfileBaseImageControl control;

    ImageEditListener(final BBProfileBaseImageControl control) {
        this.control = control;
    }

    @Override
    public void onItemSelected(final int position) {
        // An editing position outside the list turns every choice into a no-op, so a stale index
        // never reaches browse or remove.
        if (control.mPositionEditing >= control.images.size() || control.mPositionEditing < 0) {
        	return;
        }
        switch (position) {
            case 3:
            	control.startBrowsing(control.getContext(), control.mId, control.mPositionEditing);
                break;
            case 6:
                // Deleting is refused when only one image remains, so this path never empties the
                // list.
                if (control.images.size() > 1) {
                    control.images.remove(control.mPositionEditing);
                    if (control.mListener != null) {
                        control.mListener.onImageListChanged();
                    }
                    control.gridView.reloadData();
                }
                break;
        }
    }
}
