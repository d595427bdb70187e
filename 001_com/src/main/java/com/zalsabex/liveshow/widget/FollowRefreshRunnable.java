/*
 * Posted by the follow event receiver; reruns the popup's full profile load so the follow label
 * and follower count refresh.
 */
package com.zalsabex.liveshow.widget;

final class FollowRefreshRunnable implements Runnable {
    final FollowSingerEventReceiver receiver;

    FollowRefreshRunnable(FollowSingerEventReceiver eventReceiver) {
        this.receiver = eventReceiver;
    }

    @Override
    public final void run() {
        receiver.popup.loadUserProfile();
    }
}
