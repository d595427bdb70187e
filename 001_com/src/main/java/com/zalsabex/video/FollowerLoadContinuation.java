/*
 * Runs after a FollowerLoadTask finishes. It logs any fault, then posts the follower list back to
 * itself, so observers see the items the task changed in place, even when loading failed.
 */
package com.zalsabex.video;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;

import kotlin.Unit;

final class FollowerLoadContinuation<TTaskResult, TContinuationResult> implements Continuation {
   final FollowerModel model;

   @Override
   public final Object then(Task task) {
      if(task.isFaulted()) {
         Logger.log((Throwable)task.getError());
      }

      this.model.getFollowItems().postValue(this.model.getFollowItems().getValue());
      return Unit.INSTANCE;
   }

   FollowerLoadContinuation(FollowerModel model) {
      this.model = model;
   }
}
