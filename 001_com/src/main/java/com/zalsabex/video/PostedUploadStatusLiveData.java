/*
 * Posts a paused UploadStatus, so getValue stays null until the main thread delivers the post.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;

public final class PostedUploadStatusLiveData extends MutableLiveData<UploadStatus> {

    PostedUploadStatusLiveData() {
        UploadStatus status = new UploadStatus();
        status.pauseUpload();
        this.postValue(status);
    }
}
