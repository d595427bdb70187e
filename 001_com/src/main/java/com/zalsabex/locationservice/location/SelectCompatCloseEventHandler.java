/*
 * Closes the compat location picker whenever any bus event reaches this main-thread listener; the
 * event itself is not inspected.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class SelectCompatCloseEventHandler extends MainThreadListener {
    final BBMapLocationSelectCompatView selectView;

    SelectCompatCloseEventHandler(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    public final void onEvent(BusEvent busEvent) {
        this.selectView.finishActivity();
    }
}
