/*
 * follower list model; both refresh and loadMore run FollowerLoadTask on the background executor
 * and pass its result to FollowerLoadContinuation.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

public final class FollowerModel extends FollowModel {
@Override
public void refresh(int page) {
// clearing the stored cursor first makes refresh start over, while loadMore continues from the
// cursor left by the last load.
this.setCurrentUid("");
this.fetchFollowers(page);
}

@Override
public void loadMore(int page) {
this.fetchFollowers(page);
}

private void fetchFollowers(int page) {
Task.call((Callable)new FollowerLoadTask(this, page), (Executor)Task.BACKGROUND_EXECUTOR)
.continueWith((Continuation)new FollowerLoadContinuation(this));
}
}
