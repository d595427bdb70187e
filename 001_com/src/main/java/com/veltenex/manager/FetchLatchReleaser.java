/*
 * Runs after a user info batch is saved and opens the waiting fetchUsersBlocking call, but only
 * when the saved batch is the one that call waits for.
 */
package com.veltenex.manager;

import com.veltenex.data.RequestId;

final class FetchLatchReleaser implements bolts.Continuation<Void, Object> {
    final UserInfoManager owner;

    final RequestId batch;

    FetchLatchReleaser(UserInfoManager aOwner, RequestId aBatch) {
        this.owner = aOwner;
        this.batch = aBatch;
    }

    @Override
    public final Object then(bolts.Task<Void> voidTask) {
        if(owner.latch != null && owner.pendingBatch.equals(batch)) {
            owner.latch.countDown();
            // Clearing latch after countDown turns a second completion into a no-op.
            owner.latch = null;
        }

        return null;
    }
}
