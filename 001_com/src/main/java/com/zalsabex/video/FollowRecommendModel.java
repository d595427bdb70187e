/*
 * FollowModel variant whose refresh runs RecommendFetchTask on the background executor and ignores
 * the page argument.
 */
package com.zalsabex.video;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

public final class FollowRecommendModel extends FollowModel {
@Override
public void refresh(int page) {
Task.call((Callable)new RecommendFetchTask(this), (Executor)Task.BACKGROUND_EXECUTOR)
.continueWith((Continuation)RecommendErrorLogger.INSTANCE);
}

@Override
public void loadMore(int page) {}
}
