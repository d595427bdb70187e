/*
 * background loader for one page of the following list. It calls VideoApi.listFollowing with the
 * saved token, the page and the stored cursor; on a zero code it clears the list when the cursor
 * was blank, stores the new cursor and a has-more flag, and appends one FollowerItem per entry to
 * the list held by followItems, which FollowingLoadCallback then posts.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

final class FollowingLoadTask<V> implements Callable {

@Override
public final Object call() {
  Unit result = null;
  String token = UserInfoManager.getInstance().getToken();

  FollowListResponse localLoadFollowersResponse = VideoApi.listFollowing(token, page, followingModel.getCurrentUid(), 0, 8);

if ((localLoadFollowersResponse != null) && (localLoadFollowersResponse.getCode() == 0))
  {
      // an empty cursor means the first page, so drop the old items
      if (StringsKt.isBlank((CharSequence)followingModel.getCurrentUid())) {

          ArrayList<FollowerItem> items = followingModel.getFollowItems().getValue();
          if (items != null) {
              items.clear();
          }
      }
      // more pages exist only when the cursor is neither blank nor "0"; e.g. cursor "0" posts
      // false to followState and is still saved as the next cursor.
      boolean bool = !StringsKt.isBlank((CharSequence)localLoadFollowersResponse.getCursor())
              && !localLoadFollowersResponse.getCursor().equals("0");

      followingModel.getFollowState().postValue(Boolean.valueOf(bool));
      followingModel.setCurrentUid(localLoadFollowersResponse.getCursor());
      List<FollowerEntry> following = localLoadFollowersResponse.getFollowing();
      if (following != null) {
          for (FollowerEntry entry : following) {
              ArrayList<FollowerItem> items = followingModel.getFollowItems().getValue();
              if (items != null) {
                  items.add(new FollowerItem(entry));
              }
          }
          // the result stays null when the response has no following list, so the task then
          // returns null instead of Unit.
          result = Unit.INSTANCE;
      }
  }
  else
  {
      // this branch covers a null response as well as a non-zero code; for a null response a null
      // reason is passed to the logger.
      Logger.log(localLoadFollowersResponse != null ? localLoadFollowersResponse.getReason() : null);
      result = Unit.INSTANCE;
  }
  return result;
}

FollowingLoadTask(FollowingModel followingModel, int page) {
  this.followingModel = followingModel;
  this.page = page;
}

  final FollowingModel followingModel;
  final int page;

}
