/*
 * Stateless Bolts continuation reused through INSTANCE. A faulted task has its error logged, while
 * any other outcome shows the cache-location hint toast.
 */
package com.zalsabex.android.lookaround;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class LocationFailureContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static final LocationFailureContinuation INSTANCE = new LocationFailureContinuation();

    @Override
    public final Object then(Task task) {
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        } else {
            ToastManager.showToastRes(R.string.cache_location_hint);
        }

        return Unit.INSTANCE;
    }


}
