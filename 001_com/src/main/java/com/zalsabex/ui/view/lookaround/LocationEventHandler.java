/*
 * Reacts to a location bus event by hiding the operation view and cancelling the pending location
 * timeout. It then shows the empty location state for an invisible user, or error 4098 otherwise.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class LocationEventHandler extends MainThreadListener
{

    final BTLookAroundView view;

    LocationEventHandler(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        view._hideOp();
        // Cancelling here stops LocationTimeoutTask from reporting the same 4098 error a second
        // time later.
        LoopScheduler.getInstance().cancel(view.locationTimeoutTask);
        if(PrivacySettings.getInstance().isInvisible())
        {
            view.showEmptyLocationState();
            return;
        } else
        {
            view.showError(4098);
            return;
        }
    }
}
