/*
 * continuation run after FollowingLoadTask; it logs the error when the task faulted and then posts
 * the list again in every case.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;

import bolts.Continuation;
import bolts.Task;
import kotlin.Unit;

final class FollowingLoadCallback<TTaskResult, TContinuationResult> implements Continuation {

@Override
public final Object then(Task task) {
if (task.isFaulted()) {
Logger.logError((Throwable)task.getError());
}

// posting the same list notifies observers, because the task changed the list in place without
// posting it.
followingModel.getFollowItems().postValue(followingModel.getFollowItems().getValue());
return Unit.INSTANCE;
}

FollowingLoadCallback(FollowingModel followingModel) {
  this.followingModel = followingModel;
}

final FollowingModel followingModel;
}
