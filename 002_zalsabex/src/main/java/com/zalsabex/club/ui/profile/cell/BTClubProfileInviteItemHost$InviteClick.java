/*
 * Click listener that posts an INVITE_FRIENDS_CLICK event with no payload on the shared event bus
 * each time its view is tapped, leaving all handling to subscribers.
 */
package com.zalsabex.club.ui.profile.cell;

import android.view.View;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;

class BTClubProfileInviteItemHost$InviteClick implements View.OnClickListener
{
    final BTClubProfileInviteItemHost host;

    BTClubProfileInviteItemHost$InviteClick(BTClubProfileInviteItemHost host)
    {
        super();
        this.host = host;
    }

    public void onClick(View view)
    {
        EventBus.getInstance().post("INVITE_FRIENDS_CLICK", (BaseEvent) null);
    }
}
