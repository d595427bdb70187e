/*
 * Loads one page of followed users in a background call and writes it into FollowerModel's shared
 * state. It edits the item list in place, posts the has-more flag and advances the paging cursor
 * kept in currentUid. FollowerLoadContinuation then re-posts the list so observers refresh.
 */
package com.zalsabex.video;

import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class FollowerLoadTask<T> implements Callable {
   final FollowerModel model;
   final int page;

   @Override
   public final Object call() {
      UserInfoManager userInfoManager = UserInfoManager.getInstance();
      String token = userInfoManager.getToken();
      FollowListResponse response = VideoApi.listFollowed(token, this.page, this.model.getCurrentUid(), 0, 8);
      // A null response or a nonzero code goes to the else branch, which only logs, so the list
      // and the cursor stay as they were.
      if(response != null && response.getCode() == 0) {
         // A blank cursor means the first page, so the old items are dropped.
         if(StringsKt.isBlank(this.model.getCurrentUid())) {
            ArrayList<FollowerItem> items = (ArrayList)this.model.getFollowItems().getValue();
            if(items != null) {
               items.clear();
            }
         }

         // More pages exist only when the returned cursor is non-blank and not "0". For example,
         // cursor "0" posts false.
         this.model.getFollowState().postValue(!StringsKt.isBlank(response.getCursor()) && !response.getCursor().equals("0"));

         List<FollowerEntry> followed = response.getFollowed();
         if(followed != null) {
            for(FollowerEntry entry : followed) {
               ArrayList<FollowerItem> items = (ArrayList)this.model.getFollowItems().getValue();
               if(items != null) {
                  items.add(new FollowerItem(entry));
               }
            }
         }

         // The cursor is saved last, so the blank check above sees the value from before this
         // page.
         this.model.setCurrentUid(response.getCursor());
      } else {
         Logger.log(response != null ? response.getReason() : null);
      }

      return Unit.INSTANCE;
   }

   FollowerLoadTask(FollowerModel model, int page) {
      this.model = model;
      this.page = page;
   }
}
