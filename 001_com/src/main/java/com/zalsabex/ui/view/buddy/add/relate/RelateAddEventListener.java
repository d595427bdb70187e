/*
 * Main-thread bus listener that tells the relate view a user was added and refreshes its list.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RelateAddEventListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateAddEventListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        // Only an Integer payload is recorded in loadedUserIds; the reload below runs for every
        // event.
        if (event.data instanceof Integer)
        {
            relateView.loadedUserIds.add((java.lang.Integer)event.data);
        }
        relateView.relateList.reload();
    }
}
