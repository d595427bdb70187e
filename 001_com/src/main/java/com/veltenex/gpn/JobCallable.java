/*
 * Background work for one GCMJobService job. It passes the prepared Bundle to the notification
 * helper, then reports the job finished without rescheduling. It returns the Kotlin Unit value as
 * its result.
 */
package com.veltenex.gpn;

import android.app.job.JobParameters;
import android.os.Bundle;

import com.veltenex.manager.NotificationHelper;

import kotlin.Unit;

import java.util.concurrent.Callable;

final class JobCallable<V> implements Callable {
    final GCMJobService service;
    final Bundle bundle;
    final JobParameters parameters;

    @Override
    public final Object call() {
        NotificationHelper.getInstance().handlePush(this.bundle);
        // False tells the scheduler the job succeeded and should not be retried. This must come
        // after handlePush so the job stays active while the push is handled.
        this.service.jobFinished(this.parameters, false);
        return Unit.INSTANCE;
    }

    JobCallable(GCMJobService gCMJobService, Bundle bundle, JobParameters jobParameters) {
        this.service = gCMJobService;
        this.bundle = bundle;
        this.parameters = jobParameters;
    }
}
