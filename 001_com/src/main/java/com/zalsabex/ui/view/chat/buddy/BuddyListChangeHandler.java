package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.manager.event.BuddyListChange;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class BuddyListChangeHandler extends MainThreadListener
{
    final BuddyChatViewHost host;

    BuddyListChangeHandler(BuddyChatViewHost viewHost)
    {
        host = viewHost;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if(event != null)
        {
            BuddyListChange change = (BuddyListChange) event.data;
            // Only a change naming this chat's user counts. When the user becomes a buddy, the
            // reminder is removed. When the user is removed, the reminder is added and show()
            // notifies the adapter. Other change types do nothing.
            if(!change.userIds.contains(host.buddyId))
                return;
            if(change.type == BuddyListChange.TYPE_ADDED)
                host.removeReminderCell();
            else
            if(change.type == BuddyListChange.TYPE_DELETED)
            {
                host.addReminderCell();
                host.show();
            }
        }
    }
}
