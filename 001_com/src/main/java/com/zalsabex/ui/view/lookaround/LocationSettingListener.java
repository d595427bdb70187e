/*
 * Reacts to a boolean setting change: true shows the empty location state, false refreshes the
 * location, and the action bar is updated either way.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.notify.Listener;

final class LocationSettingListener
    implements Listener
{

    final BTLookAroundView view;

    LocationSettingListener(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void fire(Object obj)
    {
        // The payload must be a non-null Boolean, or the cast or unboxing throws.
        if(((Boolean)obj).booleanValue())
        {
            view.showEmptyLocationState();
        } else
        {
            view.refreshLocation();
        }
        view.updateActionBar();
    }
}
