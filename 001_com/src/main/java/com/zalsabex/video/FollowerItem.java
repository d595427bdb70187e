/*
 * Turns one FollowerEntry into the fields a follow list shows: user id, nickname, avatar Uri, and
 * two ints that setters can change after a follow action. FollowerLoadTask builds one of these for
 * each entry on a loaded page.
 */
package com.zalsabex.video;

import android.net.Uri;

import com.zalsabex.video.player.GlobalFollowModel;
import com.veltenex.app.AppConfig;

public final class FollowerItem {
   private String name = "";
   private int followCount;
   private Uri avatarUri;
   private int relation;
   private int userId;

   public final int getUserId() {
      return this.userId;
   }

   public final Uri getAvatarUri() {
      return this.avatarUri;
   }

   /**
    * When the entry has no user, the id stays 0, the name stays empty and the avatar stays null.
    * The starting status value of followCount is always replaced by getFollowed() below.
    */
   public FollowerItem(FollowerEntry follow) {
      this.followCount = GlobalFollowModel.getStatusNone();
      FollowUserProfile user = follow.getUser();
      if(user != null) {
         this.userId = user.getUid();
         this.name = user.getNickname();
         this.avatarUri = AppConfig.resolveUri(user.getIcon());
      }

      this.relation = follow.getFollowerCount();
      this.followCount = follow.getFollowed();
   }

   public final String getName() {
      return this.name;
   }

   public final void setFollowCount(int followCount) {
      this.followCount = followCount;
   }

   public final int getFollowCount() {
      return this.followCount;
   }

   public final void setRelation(int relation) {
      this.relation = relation;
   }

   public final int getRelation() {
      return this.relation;
   }
}
