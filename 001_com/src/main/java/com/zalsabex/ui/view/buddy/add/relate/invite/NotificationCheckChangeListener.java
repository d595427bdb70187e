/*
 * Forwards each checkbox change as an event named change_buddy_notification_setting on the network
 * bus.
 */
package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.widget.CompoundButton;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

final class NotificationCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final NotificationSettingItemFactory owner;

    NotificationCheckChangeListener(final NotificationSettingItemFactory factory)
    {
        owner = factory;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // The checked state is boxed as the event's data.
        EventBus2.getNetworkBus().postEvent("change_buddy_notification_setting", new BusEvent(isChecked));
    }
}
