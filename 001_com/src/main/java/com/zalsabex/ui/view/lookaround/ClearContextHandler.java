/*
 * Bus listener that ignores the event's contents and, on each event, has the look-around view
 * recheck location and refresh.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ClearContextHandler extends MainThreadListener {
    final BTLookAroundView view;

    ClearContextHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onEvent(BusEvent event) {
        view.checkLocationAndRefresh();
    }
}
