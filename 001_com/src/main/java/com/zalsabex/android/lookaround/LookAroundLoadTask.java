/*
 * Callable that loads users at the location stored in the model's cursors, passes along the stored
 * user cursor, and returns Unit.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.geo.GeoPoint;

import java.util.concurrent.Callable;

import kotlin.Unit;

final class LookAroundLoadTask<V> implements Callable<Object> {

    final LookAroundModel model;

    @Override
    public final Object call() throws Exception {
        LookAroundModel aroundModel = model;
        GeoPoint geoPoint = LookAroundModel.getCursors(model).getLocation();
        // With no stored location the call throws NullPointerException before loading, so
        // loadUsersAt never receives a null point.
        if (geoPoint == null) {
            throw new NullPointerException();
        }
        LookAroundModel.loadUsersAt(aroundModel, geoPoint, LookAroundModel.getCursors(model).getUserCursor());
        return Unit.INSTANCE;
    }

    LookAroundLoadTask(LookAroundModel model) {
        this.model = model;
    }

}
