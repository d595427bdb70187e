/*
 * LiveData holding the look-around item list. It starts as an empty list and, only while it has
 * active observers, registers the model's location callback for the PERMISSION_LOCATION_GRANTED
 * network-bus event.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.MutableLiveData;

import com.veltenex.notify.bus.EventBus2;

import java.util.ArrayList;

public final class LookAroundListLiveData extends MutableLiveData<ArrayList<LookAroundItem>> {

    final LookAroundModel model;


    @Override
    protected final void onActive() {
        super.onActive();
        EventBus2.getNetworkBus().registerListener("PERMISSION_LOCATION_GRANTED", LookAroundModel.getLocationCallback(model));
    }

    @Override
    protected final void onInactive() {
        super.onInactive();
        // Unregistering matches only if getLocationCallback returns the same listener that
        // onActive registered.
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_LOCATION_GRANTED", LookAroundModel.getLocationCallback(model));
    }

    LookAroundListLiveData(LookAroundModel model) {
        super();
        this.model = model;
        setValue(new ArrayList());

    }

}
