/*
 * Callback run after a user fetch: it reloads the user from ClubMemberManager by the id stored in
 * the row's tag and redraws the row, so that tag must be the Integer set by setData.
 */
package com.zalsabex.club.ui.profile.member;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.ClubMemberManager;

class UserInfoRefresher
  implements Runnable
{
  final BTClubMemberListItemView itemView;
  
  UserInfoRefresher(BTClubMemberListItemView itemView)
  {
    this.itemView = itemView;
  }
  
  public void run()
  {
    int userId = ((Integer)this.itemView.getTag()).intValue();
    ClubMemberManager.getInstance();
    BBUserInfo info = ClubMemberManager.getUserInfo(userId);
    this.itemView.setUserInfo(info);
  }
}
