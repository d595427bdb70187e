package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.R;
import com.sellevel.jni.fileclient.BBUploadFileEvent;
import com.veltenex.manager.core.ToastManager;

/**
 * The update request is sent only after the upload finishes. On an error nothing is sent, the
 * network error is shown and edit mode stays on.
 */
class BTBarProfileView$ImagesUploaded implements BBUploadFileEvent {
   final  BTBarProfileView profileView;

    BTBarProfileView$ImagesUploaded(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onError(int errorCode) {
        ToastManager.showToastRes(R.string.label_network_error);
    }

    public void onFinish() {
        this.profileView.applyUpdate();
    }

    public void onUploading(int progress, int max) {
    }

    public void onDestroy() {
    }
}
