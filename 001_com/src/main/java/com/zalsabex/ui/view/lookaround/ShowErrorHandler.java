/*
 * Bus listener that shows error 4101 on the view for each event, whatever the event carries.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ShowErrorHandler extends MainThreadListener {
    final BTLookAroundView view;

    ShowErrorHandler(BTLookAroundView v) {
        view = v;
    }

    @Override
    public final void onEvent(BusEvent event) {
        view.showError(4101);
    }
}
