/*
 * following list model; refresh clears the cursor and fetches, loadMore continues from the stored
 * cursor, and both run FollowingLoadTask on the background executor followed by
 * FollowingLoadCallback.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

public final class FollowingModel extends FollowModel {
@Override
public void refresh(int page) {
this.setCurrentUid("");
this.fetchFollowing(page);
}

@Override
public void loadMore(int page) {
this.fetchFollowing(page);
}

private void fetchFollowing(int page) {
Task.call((Callable)new FollowingLoadTask(this, page), (Executor)Task.BACKGROUND_EXECUTOR)
.continueWith((Continuation)new FollowingLoadCallback(this));
}
}
