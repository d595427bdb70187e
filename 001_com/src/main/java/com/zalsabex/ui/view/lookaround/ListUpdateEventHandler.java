/*
 * Reacts to a bus event by having the look-around adapter rebind its club widget to the list view
 * inside the pull-to-refresh control.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ListUpdateEventHandler extends MainThreadListener
{

    final BTLookAroundView view;

    ListUpdateEventHandler(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onEvent(BusEvent busevent)
    {
        view.adapter.bindClubWidget(view.ptrListView.getListView());
    }
}
