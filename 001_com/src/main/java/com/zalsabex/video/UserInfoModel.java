/*
 * ViewModel for one user's profile counts and follow status. applyUserInfo copies a
 * UserInfoResponse into userId and posts each value to its LiveData; toggleFollow starts
 * UserInfoFetchTask with the given id; performAction reads status to choose FollowUserTask on 0,
 * UnfollowUserTask on 1, or only a log line otherwise. All requests run on the Bolts background
 * executor with a continuation chained after them.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.veltenex.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

public final class UserInfoModel extends ViewModel {
private int userId;
private final MutableLiveData<Integer> followerCount = new MutableLiveData<>();
private final MutableLiveData<Integer> followingCount = new MutableLiveData<>();
private final MutableLiveData<Integer> status = new MutableLiveData<>();
private final MutableLiveData<Integer> likeCount = new MutableLiveData<>();
private final MutableLiveData<Integer> videoCount = new MutableLiveData<>();
private final MutableLiveData<Boolean> followed = new MutableLiveData<>();

public final int getUserId() {
return userId;
}

public final MutableLiveData<Integer> getFollowerCount() {
return followerCount;
}

public final MutableLiveData<Integer> getFollowingCount() {
return followingCount;
}

public final MutableLiveData<Integer> getStatus() {
return status;
}

public final MutableLiveData<Integer> getLikeCount() {
return likeCount;
}

public final MutableLiveData<Integer> getVideoCount() {
return videoCount;
}

public final MutableLiveData<Boolean> getFollowed() {
return followed;
}

/**
 * postValue rather than setValue lets this run on a background task thread; observers get the
 * values later on the main thread.
 */
public static final void applyUserInfo(UserInfoModel userInfoModel, UserInfoResponse userInfoResponse) {
  // getInfo() must not be null, or this line throws before anything is posted.
  VideoUserStats videoUserStats = userInfoResponse.getInfo();
  userInfoModel.userId = videoUserStats.getUid();
  userInfoModel.followerCount.postValue(Integer.valueOf(userInfoResponse.getInfo().getFollower()));
  userInfoModel.followingCount.postValue(Integer.valueOf(userInfoResponse.getInfo().getFollowing()));
  userInfoModel.status.postValue(Integer.valueOf(userInfoResponse.getInfo().getFollow()));
  userInfoModel.likeCount.postValue(Integer.valueOf(userInfoResponse.getInfo().getTotalLike()));
  userInfoModel.videoCount.postValue(Integer.valueOf(userInfoResponse.getInfo().getTotalVideo()));
  userInfoModel.followed.postValue(Boolean.valueOf(userInfoResponse.getInfo().isPrivate()));
}

public final void toggleFollow(int paramInt)
{
  // each call starts a new background task; repeated calls are not merged.
  Task.call((Callable)new UserInfoFetchTask(this, paramInt), (Executor)Task.BACKGROUND_EXECUTOR).continueWith((Continuation)UserInfoFetchErrorLogger.INSTANCE);
}

public final void performAction()
{
  // a null status goes down the same path as any value other than 0 or 1; e.g. status 1 starts
  // UnfollowUserTask, status 2 only logs.
  Integer localObject = status.getValue();
  if (localObject == null || localObject.intValue() != 0) {
	Integer other = status.getValue();
	if (other == null || other.intValue() != 1) {
	  // neither state 0 nor 1: a request is still in flight
	  Logger.log("is pending ,ignore");
	} else {
	  Task.call((Callable)new UnfollowUserTask(this), (Executor)Task.BACKGROUND_EXECUTOR).continueWith((Continuation)UserInfoErrorLogger.INSTANCE);
	}
  } else {
	Task.call((Callable)new FollowUserTask(this), (Executor)Task.BACKGROUND_EXECUTOR).continueWith((Continuation)ErrorLogContinuation.INSTANCE);
  }
}
}
