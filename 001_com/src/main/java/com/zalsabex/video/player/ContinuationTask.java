/*
 * A Bolts continuation that turns a Boolean task result into the scroll-hint decision. It stores
 * on the activity whether the hint is due, then starts the hint animation only when a current
 * video exists and at least one more page follows it. A faulted task is logged and changes
 * nothing.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;

final class ContinuationTask<TTaskResult, TContinuationResult> implements bolts.Continuation<Boolean, Object> {

    final BTShortVideoPlayerActivity activity;

    @Override
    public final Object then(bolts.Task task) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, "task");
        // A null result with no fault falls through both branches and leaves the stored hint state
        // unchanged.
        if (task.isFaulted()) {
            Logger.logException((Throwable) task.getError());
        } else if (task.getResult() != null) {
            // the hint is due while the stored flag is still false
            boolean showHint = kotlin.jvm.internal.Intrinsics.areEqual((Boolean) task.getResult(), Boolean.valueOf(false));
            BTShortVideoPlayerActivity.setHintVisible(activity, Boolean.valueOf(showHint));
            // This re-reads the value just stored, so the animation path runs only for a false
            // result.
            if (kotlin.jvm.internal.Intrinsics.areEqual(BTShortVideoPlayerActivity.getHintVisible(activity), Boolean.valueOf(true))) {
                PlayerController playbackController = BTShortVideoPlayerActivity.getPlaybackController(activity);
                // A missing controller or an index of -1 skips the hint.
                if (playbackController != null && playbackController.getIndex() != -1) {
                    PlayerController playbackController2 = BTShortVideoPlayerActivity.getPlaybackController(activity);
                    Integer index = null;

                    if (playbackController2 != null) {
                        index = Integer.valueOf(playbackController2.getIndex());
                    }
                    if (index == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    // The current page must not be the last one. With 5 items, indexes 0 to 3
                    // start the hint and index 4 does not.
                    if (index.intValue() < activity.getPageAdapter().getItemCount() - 1) {

                        BTShortVideoPlayerActivity.startHintAnimation(activity);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    ContinuationTask(BTShortVideoPlayerActivity activity) {

        super();

        this.activity = activity;
    }
}
