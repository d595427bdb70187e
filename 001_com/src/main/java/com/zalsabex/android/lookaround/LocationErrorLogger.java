/*
 * Stateless Bolts continuation reused through INSTANCE. It logs a faulted task's error and
 * otherwise does nothing; either way it yields Unit.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class LocationErrorLogger<TTaskResult, TContinuationResult> implements Continuation {

    public static final LocationErrorLogger INSTANCE = new LocationErrorLogger();

    @Override
    public final Object then(Task task) {
        if (task.isFaulted()) {
            Logger.error((Throwable) task.getError());
        }

        return Unit.INSTANCE;
    }


}
