/*
 * Bus listener that handles any event it receives the same way. It asks the model to check
 * permissions and load, then posts true to the model's loading LiveData.
 */
package com.zalsabex.android.lookaround;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

public final class LookAroundEventListener extends MainThreadListener {

    final LookAroundModel model;

    LookAroundEventListener(LookAroundModel model) {
        this.model = model;
    }

    @Override
    public final void onEvent(BusEvent event) {
        model.checkPermissionsAndLoad();
        model.getLoading().postValue(true);

    }

}
