/*
 * Last stage of the recommendation chain that loadRecommendations starts. It runs on the UI
 * thread, appends the ids that passed the filter stage to the manager's queue, and fires the
 * flip-queue event.
 */
package com.zalsabex.flip;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.manager.chat.ChatManagerHolder;

import java.util.ArrayList;
import java.util.Collection;

final class AppendRecommendationsContinuation implements Continuation {
    final FlipManager owner;
    AppendRecommendationsContinuation(FlipManager owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        //updated version
        if (task.getResult() != null && !((ArrayList<Integer>) task.getResult()).isEmpty()) {
            // Nothing changes when the list is null or empty, which is what the filter stage
            // returns when nothing was saved or every fetch missed. In that case the version, the
            // queue and the event stay as they were.
            owner.version++;
            owner.recommendedQueue.addAll((Collection<Integer>) task.getResult());
            //notify that the queue changed
            ChatManagerHolder.getInstance().getFlipQueueEvent().fire(null);
        }
        return null;
    }
}
