/*
 * Starts with a fresh UploadStatus through setValue, so it must be built on the main thread.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;

public final class IdleUploadStatusLiveData extends MutableLiveData<UploadStatus> {

    IdleUploadStatusLiveData() {
        this.setValue(new UploadStatus());
    }
}
