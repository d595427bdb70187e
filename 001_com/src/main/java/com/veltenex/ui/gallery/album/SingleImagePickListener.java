/*
 * Receives the filter helper's result for the multiple-select view. Only result code -1, the same
 * code set when finishing, is acted on. In that case the selection is replaced by the single
 * returned path, which is put under selected_images, and the screen finishes. Any other code
 * leaves the selection unchanged.
 */
package com.veltenex.ui.gallery.album;

import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;

final class SingleImagePickListener implements ResultCallback {
    final BBGalleryAlbumMultipleSelectView albumView;

    SingleImagePickListener(BBGalleryAlbumMultipleSelectView selectView) {
        this.albumView = selectView;
    }

    @Override
    public final void run(int resultCode, Object result) {
        if (resultCode == -1) {
            String path = (String)result;
            this.albumView.selectedPaths = new ArrayList<>();
            this.albumView.selectedPaths.add(path);
            Intent intent = new Intent();
            intent.putStringArrayListExtra("selected_images", this.albumView.selectedPaths);
            this.albumView.getActivity().setResult(-1, intent);
            this.albumView.finishActivity();
        }
    }
}
