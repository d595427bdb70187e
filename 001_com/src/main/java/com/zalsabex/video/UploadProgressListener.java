/*
 * Bridges upload callbacks to a VideoUploadTask's LiveData state. isAbort reads the task's current
 * UploadStatus so the uploader can stop. onProgress turns byte counts into a whole percentage,
 * stores it on the task, writes it into the status object and re-posts that object so observers
 * see the change. getState() is read again at each step, so a state swapped during a call is
 * picked up.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;
import com.veltenex.log.Logger;

public final class UploadProgressListener implements com.zalsabex.video.upload.UploadProgressListener {

    final VideoUploadTask task;

    @Override
    public boolean isAbort() {

        MutableLiveData<UploadStatus> state = this.task.getState();

        boolean isInvalid = false;
        boolean isValueInvalid = false;


        if (state == null) {
            isInvalid = true;
        }
        if (state == null || state.getValue() == null) {
            isValueInvalid = true;
        }

        // A missing LiveData or a missing value counts as no abort, so the upload keeps going.
        if (isInvalid || isValueInvalid) {
            return false;
        }

        UploadStatus value = state.getValue();
        return value.isAborted();
    }

    @Override
    public void onProgress(long uploadedBytes, long totalBytes) {
        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25, and the cast truncates, so 2047 of
        // 2048 gives 99. With totalBytes 0, the float quotient is NaN or infinite, which casts to
        // 0 or Integer.MAX_VALUE.
        int progress = (int) ((float) uploadedBytes / (float) totalBytes * (float) 100);
        // Only a higher percentage than the last reported one is published
        if (progress > this.task.getProgress()) {
            this.task.setProgress(progress);

            boolean isValueInvalid = false;
            MutableLiveData<UploadStatus> state = this.task.getState();

            UploadStatus postedStatus = null;
            if (state != null) {
                UploadStatus current = state.getValue();

                if (current == null) {
                    isValueInvalid = true;
                }

                if (!isValueInvalid) {
                    current.setProgress((float) progress);
                }
            }

            MutableLiveData<UploadStatus> state2 = this.task.getState();
            if (state2 != null) {
                MutableLiveData<UploadStatus> state3 = this.task.getState();
                if (state3 != null) {
                    postedStatus = state3.getValue();
                }

                // Re-posts the same mutated object so observers are notified; postValue may be
                // called from any thread.
                state2.postValue(postedStatus);
            }


            state = this.task.getState();
            Integer stateHash;
            if (state != null) {
                stateHash = state.hashCode();
            } else {
                stateHash = null;
            }
            Integer valueHash = null;
            MutableLiveData<UploadStatus> valueState = this.task.getState();
            if (valueState != null) {
                UploadStatus current = valueState.getValue();
                if (current != null) {
                    valueHash = current.hashCode();
                }
            }
            Logger.e("video upload onProgress LiveData " + stateHash.intValue() + " Task " + this.hashCode() + " value " + valueHash);
        }
    }

    UploadProgressListener(VideoUploadTask task) {
        this.task = task;
    }
}
