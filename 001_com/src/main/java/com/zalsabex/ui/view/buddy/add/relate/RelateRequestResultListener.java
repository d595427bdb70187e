/*
 * Refreshes the relate view's footer when a CommandResult arrives whose request id equals the
 * view's loadRequest; all other events are ignored.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

final class RelateRequestResultListener extends MainThreadListener
{
    final BTBuddyRelateView relateView;

    RelateRequestResultListener(final BTBuddyRelateView view)
    {
        relateView = view;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        // The instanceof test also rejects a null event before the cast.
        if (event instanceof CommandResult && ((CommandResult)event).mRequestId.equals(relateView.loadRequest))
        {
            relateView.refreshFooter();
        }
    }
}
