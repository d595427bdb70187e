package com.zalsabex.bars.ui.profile;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

/**
 * The update request is sent only after the upload finishes. On an error nothing is sent and edit
 * mode stays on.
 */
class BTBarProfileView$17 implements BBUploadFileEvent {
   final  BTBarProfileView profileView;

    BTBarProfileView$17(BTBarProfileView view) {
        this.profileView = view;
    }

    public void onError(int errorCode) {
    }

    public void onFinish() {
        this.profileView.applyUpdate();
    }

    public void onUploading(int progress, int max) {
    }

    public void onDestroy() {
    }
}
