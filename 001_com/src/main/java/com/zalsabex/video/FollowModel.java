/*
 * shared ViewModel base for user lists that are refreshed and paged. Subclasses supply refresh and
 * loadMore, and their loaders (as FollowingLoadTask shows) change the list held by followItems,
 * keep the paging cursor in currentUid and post a has-more flag to followState. followUser and
 * unfollowUser each make a new LiveData, start FollowUserTask2 or UnfollowUserTask2 on the Bolts
 * background executor with a holder pointing at it, chain a continuation, and return it at once so
 * the caller can observe the result.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;
import kotlin.jvm.internal.Ref;

public abstract class FollowModel extends ViewModel {
private final MutableLiveData<ArrayList<FollowerItem>> followItems = (MutableLiveData) new UserFollowLiveData();
private final MutableLiveData<Integer> count = new MutableLiveData<>();
private final MutableLiveData<Boolean> followState = new MutableLiveData<>();
/**
 * paging cursor from the last response; an empty string makes the next load start from the first
 * page.
 */
private String currentUid = "";

public final MutableLiveData<ArrayList<FollowerItem>> getFollowItems() {
return followItems;
}

public final MutableLiveData<Integer> getCount() {
return count;
}

public final MutableLiveData<Boolean> getFollowState() {
return followState;
}

public final void setCurrentUid(String s) {
  currentUid = s;
}

public final String getCurrentUid() {
return currentUid;
}

public abstract void refresh(int paramInt);

public abstract void loadMore(int paramInt);

public final MutableLiveData<Boolean> followUser(String s) {
  // the holder lets the background task reach the same LiveData that this method returns right
  // away.
  Ref.ObjectRef<MutableLiveData<Boolean>> objectRef = new Ref.ObjectRef<>();
  objectRef.element = new MutableLiveData<>();
  Task.call((Callable)new FollowUserTask2(this, s, objectRef), (Executor)Task.BACKGROUND_EXECUTOR).continueWith((Continuation)FollowErrorLogger.INSTANCE);
  return objectRef.element;
}

public final MutableLiveData<Boolean> unfollowUser(String s) {
  Ref.ObjectRef<MutableLiveData<Boolean>> objectRef = new Ref.ObjectRef<>();
  objectRef.element = new MutableLiveData<>();
  Task.call((Callable)new UnfollowUserTask2(this, s, objectRef), (Executor)Task.BACKGROUND_EXECUTOR).continueWith((Continuation)UnfollowErrorLogger.INSTANCE);
  return objectRef.element;
}
}
