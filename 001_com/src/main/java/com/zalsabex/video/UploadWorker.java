/*
 * Runnable that drains the upload model's queue forever, one task at a time. Each task it takes
 * sits in the pending set while it runs. Its outcome decides whether it is stopped, has its
 * uploaded video deleted from the server, or is kept in the saved tasks and paused. The task lists
 * are persisted after every task.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoItem;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

final class UploadWorker implements Runnable {
    final VideoUploadModel uploadModel;

    UploadWorker(VideoUploadModel videoUploadModel) {
        this.uploadModel = videoUploadModel;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                // take() blocks until a task is queued; an interrupt here ends the loop and the
                // thread through rethrow.
                VideoUploadTask videoUploadTask = VideoUploadModel.getUploadQueue(this.uploadModel).take();
                try {
                    VideoUploadModel.getPendingTasks(this.uploadModel).add(videoUploadTask);
                    videoUploadTask.cancelUpload();
                    // upload returns a VideoItem or null; a null result is handled below much like
                    // a thrown exception.
                    VideoItem upload = videoUploadTask.upload();
                    if (upload != null) {
                        // A task reporting isPaused by the time its video arrives gets that video
                        // deleted on the server, using the current token.
                        if (videoUploadTask.isPaused()) {
                            UserInfoManager instance = UserInfoManager.getInstance();
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "BBUserInfoManager.getInstance()");
                            String token = instance.getToken();
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
                            VideoApi.deleteVideo(token, upload.getVid());
                        } else {
                            videoUploadTask.stopUpload();
                        }
                    } else if (!videoUploadTask.isPaused()) {
                        // With a null result on a task not yet paused, the task is kept in the
                        // saved tasks and paused; the catch block does the same after an
                        // exception.
                        VideoUploadModel.getSavedTasks(this.uploadModel).add(videoUploadTask);
                        videoUploadTask.pauseUpload();
                    }
                } catch (Exception th) {
                    Logger.log((Throwable) th);
                    if (!videoUploadTask.isPaused()) {
                        VideoUploadModel.getSavedTasks(this.uploadModel).add(videoUploadTask);
                        videoUploadTask.pauseUpload();
                    }
                } finally {
                    // This runs on every path, so the task never stays in the pending set and each
                    // outcome is saved.
                    VideoUploadModel.getPendingTasks(this.uploadModel).remove(videoUploadTask);
                    VideoUploadModel.saveTasks(this.uploadModel);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones such as InterruptedException included, unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
