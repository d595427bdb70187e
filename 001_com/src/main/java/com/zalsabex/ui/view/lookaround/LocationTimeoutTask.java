/*
 * Delayed task that, when it fires, reports error 4098 on the view and logs a warning; the
 * location handlers cancel it once an answer arrives.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.log.DelayedTask;
import com.veltenex.log.Logger;

final class LocationTimeoutTask extends DelayedTask
{

    final BTLookAroundView view;

    LocationTimeoutTask(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    protected final void start()
    {
        view.showError(4098);
        Logger.warn("Get other location timed out!");
    }
}
