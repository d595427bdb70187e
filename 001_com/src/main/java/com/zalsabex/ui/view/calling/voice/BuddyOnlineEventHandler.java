/*
 * Reacts to buddy_online_list events. When the event's buddy is the call's peer, has online status
 * 0, and the view is in status 2 or 4, the call is declined through declineCall. Events of other
 * types, unknown buddies and other users are ignored.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.events.BuddyOnlineEvent;

final class BuddyOnlineEventHandler extends MainThreadListener {
    final BTCallingVoiceView view;

    BuddyOnlineEventHandler(final BTCallingVoiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void onEvent(final BusEvent busEvent) {
        if (busEvent instanceof BuddyOnlineEvent) {
            final BBBuddyIdInfo buddyIdInfo = BuddyManager.getInstance().getBuddy(((BuddyOnlineEvent)busEvent).buddyId);
            if (buddyIdInfo != null && buddyIdInfo.getOnlineStatus() == 0 && buddyIdInfo.getUserId() == this.view.userId && (this.view.callStatus == 4 || this.view.callStatus == 2)) {
                this.view.declineCall();
            }
        }
    }
}
