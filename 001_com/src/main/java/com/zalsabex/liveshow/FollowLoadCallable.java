/*
 * Runs in the background to send the users in list to NetworkApi.followUsers, with false as the
 * second argument and the cached login session key, and returns the response as the task result.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowLoadCallable
  implements Callable
{
  final FollowingView view;
  final ArrayList list;
  
  FollowLoadCallable(FollowingView view, ArrayList list)
  {
    this.view = view;
    this.list = list;
  }
  
  @Override
  public final Object call() throws Exception
  {
    return NetworkApi.followUsers(list, false, LoginSessionCache.getCached().SessionKey);
  }
}
