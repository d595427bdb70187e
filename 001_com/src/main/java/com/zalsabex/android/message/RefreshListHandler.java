package com.zalsabex.android.message;

import com.veltenex.notify.Listener;

/**
 * A club notification changes the contacts badge: counts it again; the payload is ignored.
 */
final class RefreshListHandler implements Listener {
    private final RecentUnreadLiveData owner;

    RefreshListHandler(RecentUnreadLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void fire(Object data) {
        RecentUnreadLiveData.refresh(owner);
    }
}
