package com.zalsabex.video;

import android.arch.lifecycle.ab;

public final class IdleUploadStatusLiveData extends ab<UploadStatus> {

    /**
     * Starts out holding a new status in the initial state, 0.
     */
    IdleUploadStatusLiveData() {
        this.setValue(new UploadStatus());
    }
}
