package com.zalsabex.android.message;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Buddy and invitation events change the contacts badge: counts it again. The event's data is
 * not read.
 */
final class RecentUpdateSubscriber extends MainThreadListener {
    private final RecentUnreadLiveData owner;

    RecentUpdateSubscriber(RecentUnreadLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        RecentUnreadLiveData.refresh(owner);
    }
}
