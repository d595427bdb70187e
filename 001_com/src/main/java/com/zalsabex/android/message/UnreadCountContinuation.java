package com.zalsabex.android.message;

import bolts.Continuation;
import bolts.Task;

/**
 * Posts the count UnreadBadgeCallable made (on the main thread).
 */
final class UnreadCountContinuation implements Continuation<Object, Object> {
    private final RecentUnreadLiveData owner;

    UnreadCountContinuation(RecentUnreadLiveData owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task<Object> task) {
        RecentUnreadLiveData.postUnread(owner, (Integer) task.getResult());
        return null;
    }
}
