/*
 * Final stage of showNextBatch. On the UI thread it fires the batch-ready event with the start
 * position when the avatar check reports that every avatar loaded.
 */
package com.zalsabex.flip;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.manager.hub.ManagerHub;

final class ShowFlipContinuation implements Continuation {
    final FlipManager owner;
    final int position;
    ShowFlipContinuation(FlipManager owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public Object then(Task task) {
        // A null result, which a failed task gives, counts as not ready, and no event fires.
        if (task.getResult() != null &&
                (boolean)task.getResult()) {
            ManagerHub.getInstance().flipEvents.getBatchReadyEvent().fire(position);
        }
        return null;
    }
}
