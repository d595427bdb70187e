/*
 * Main-thread bus listener that closes the location select screen on any event it receives,
 * without reading the event.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class SelectViewCloseEventHandler extends MainThreadListener {
    final BBMapLocationSelectView selectView;

    SelectViewCloseEventHandler(BBMapLocationSelectView view) {
        this.selectView = view;
    }

    public final void onEvent(BusEvent busEvent) {
        this.selectView.finishActivity();
    }
}
