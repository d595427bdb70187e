/*
 * Continuation for the status-update task: a faulted task has its error logged, and a result of
 * exactly true triggers saveCommunityList, while false or null does nothing.
 */
package com.zalsabex.video.player;

import com.veltenex.log.Logger;
import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class CommunityRefreshCallback<TTaskResult, TContinuationResult> implements Continuation<Boolean, Object> {

    CommunityRefreshCallback(CommunityListModel model) {
        this.model = model;
    }

    final CommunityListModel model;

    @Override
    public final Object then(Task task) {

        if (task.isFaulted()) {
            Logger.logException((Throwable) task.getError());
        } else if (Intrinsics.areEqual((Boolean) task.getResult(), Boolean.valueOf(true))) {
            CommunityListModel.saveCommunityList(model);
        }

        return Unit.INSTANCE;
    }
}
