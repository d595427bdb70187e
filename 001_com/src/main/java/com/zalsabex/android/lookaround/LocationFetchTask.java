/*
 * Callable that fetches a location through BlockingRequests, hands it to submitLocation on the
 * model given at construction, and returns Unit as its result.
 */
package com.zalsabex.android.lookaround;

import android.location.Location;

import com.zalsabex.android.BlockingRequests;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class LocationFetchTask<V> implements Callable<Object> {

    final LookAroundModel model;

    @Override
    public final Object call() throws InterruptedException {
        // An InterruptedException from this call escapes call() uncaught, and then submitLocation
        // is skipped.
        Location location = BlockingRequests.getLocation();
        LookAroundModel.submitLocation(model, location);
        return Unit.INSTANCE;
    }

    LocationFetchTask(LookAroundModel model) {
        this.model = model;
    }

}
