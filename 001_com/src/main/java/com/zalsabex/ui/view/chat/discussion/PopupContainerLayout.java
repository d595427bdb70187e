/*
 * Root layout of the online member popup, which ties event listening to its time in a window.
 * Attaching registers the popup's location-notifier listener and user-info bus handler, and
 * detaching removes both. The popup therefore reacts to replies only while attached and holds no
 * registrations after it is detached.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.widget.LinearLayout;

import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.manager.chat.ChatManagerHolder;

final class PopupContainerLayout extends LinearLayout
{
    final OnlineMemberPopup popup;

    public PopupContainerLayout(final OnlineMemberPopup popup, final Context context)
    {
        super(context);
        this.popup = popup;
    }

    @Override
    protected final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ChatManagerHolder.getInstance().chatManager.getLocationNotifier().register(this.popup.networkListener);
        EventBus2.register("user_info_list", this.popup.eventHandler, BusType.NETWORK_BUS);
    }

    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ChatManagerHolder.getInstance().chatManager.getLocationNotifier().unregister(this.popup.networkListener);
        EventBus2.unregister("user_info_list", this.popup.eventHandler, BusType.NETWORK_BUS);
    }
}
