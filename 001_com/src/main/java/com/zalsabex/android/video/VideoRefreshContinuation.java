/*
 * Handles the end of a refresh fetch by posting a non-refreshing VideoNotificationData to the view
 * model's result. The stored items become pending in every case. On success, the fetched items
 * also become read items and are put at the front of the stored list; a fault posts only the old
 * items.
 */
package com.zalsabex.android.video;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

final class VideoRefreshContinuation<TTaskResult, TContinuationResult>
implements bolts.Continuation<ArrayList<VideoNotification>, Object> {

    final DataViewModel dataViewModel;

    @Override
    public final Object then(bolts.Task it) {
        VideoNotificationData dst = new VideoNotificationData();
        dst.setRefreshing(false);
        Intrinsics.checkExpressionValueIsNotNull(it, "task");
        if (it.isFaulted()) {
            dst.getPendingItems().addAll((Collection) this.dataViewModel.getItems());
        } else {
            dst.getPendingItems().addAll((Collection) this.dataViewModel.getItems());
            dst.getReadItems().addAll((Collection) it.getResult());
            // Pending was filled before this insert, so the new items are not listed twice in the
            // posted data.
            this.dataViewModel.getItems().addAll(0, (Collection) dst.getReadItems());
        }
        this.dataViewModel.getMutableResult().setValue(dst);
        return null;
    }

    VideoRefreshContinuation(DataViewModel data) {
        this.dataViewModel = data;
    }
}
