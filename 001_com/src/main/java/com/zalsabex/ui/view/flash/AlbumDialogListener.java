package com.zalsabex.ui.view.flash;

import com.veltenex.manager.core.ImagePicker;

/**
 * Open the album though frames are recorded: on confirm the recording is cleared, as the clear
 * dialog does, and the album's multi-select opens.
 */
final class AlbumDialogListener extends ClearDialogListener {

    AlbumDialogListener(BBFlashRecordView view) {
        super(view);
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        super.onBBPopupConfirmBoxButtonClicked(cancel);
        if (!cancel)
            ImagePicker.getInstance().pickImages(view.getActivity());
    }
}
