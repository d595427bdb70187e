/*
 * Listens on the network bus while the popup is attached. It reloads the member cells when a
 * successful result answers the popup's latest pendingRequest, the user-info fetch from
 * fetchPendingUsers. The reload passes false, so it starts no new requests.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.result.CommandResult;

final class RequestSuccessHandler extends AnyThreadListener
{
    final OnlineMemberPopup popup;

    RequestSuccessHandler(final OnlineMemberPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public final void onEvent(final BusEvent event)
    {
        if (event instanceof CommandResult)
        {
            CommandResult result = (CommandResult) event;
            if (result.isSuccess() && result.mRequestId != null && result.mRequestId.equals(this.popup.pendingRequest))
            {
                this.popup.loadMembers(false);
            }
        }
    }
}
