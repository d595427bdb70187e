package com.zalsabex.android.video;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after the load task. It passes the refreshing flag through so the observer can tell a
 * refresh from a plain load.
 */
final class VideoLoadContinuation<TTaskResult, TContinuationResult>
implements bolts.Continuation {

    final DataViewModel dataViewModel;

    final boolean refreshing;

    @Override
    public final Object then(bolts.Task it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "task");
        // Only when the task completed without fault are items replaced by its result and the
        // same list posted as pending.
        // Otherwise nothing is posted.
        if (it.isCompleted() && !it.isFaulted()) {
            VideoNotificationData dst = new VideoNotificationData();
            this.dataViewModel.getItems().clear();
            this.dataViewModel.getItems().addAll((Collection) it.getResult());
            dst.setRefreshing(this.refreshing);
            dst.getPendingItems().addAll((Collection) it.getResult());
            this.dataViewModel.getMutableResult().setValue(dst);
        }
        return null;
    }

    VideoLoadContinuation(DataViewModel data, boolean refreshing) {
        this.dataViewModel = data;
        this.refreshing = refreshing;
    }
}
