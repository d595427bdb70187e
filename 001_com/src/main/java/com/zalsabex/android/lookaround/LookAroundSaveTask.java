/*
 * Callable holding a model and a GeoPoint given at construction. When called, it passes both to
 * loadFirstUsers with the fixed arguments 0 and 2, then returns Unit.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.geo.GeoPoint;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class LookAroundSaveTask<V> implements Callable<Object> {

    final LookAroundModel model;
    final GeoPoint location;

    @Override
    public final Object call() throws Exception {
        LookAroundModel.loadFirstUsers(model, location, 0, 2);
        return Unit.INSTANCE;
    }

    LookAroundSaveTask(LookAroundModel model, GeoPoint location) {
        this.model = model;
        this.location = location;
    }

}
