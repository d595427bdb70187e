/*
 * Handles the buddy picker's result. On success it keeps only the picked ids that are contacts and
 * not already friends, sends one club invite request per remaining id and shows a sent notice. It
 * then closes the invite activity whatever the result was.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Intent;

import com.zalsabex.club.R;
import com.zalsabex.club.network.member.MemberInviteRequest;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.manager.contact.ContactManager;
import com.veltenex.ui.base.LocationCallback;

import java.util.ArrayList;
import java.util.Iterator;

class BTClubInviteMemberActivity$BuddiesPicked
  implements LocationCallback
{
  final BTClubInviteMemberActivity activity;
  
  BTClubInviteMemberActivity$BuddiesPicked(BTClubInviteMemberActivity activity)
  {
    this.activity = activity;
  }
  
  public void run(int resultCode, Object data)
  {
    // -1 is Android's RESULT_OK; any other code skips the invites.
    if (resultCode == -1)
    {
      ArrayList<Integer> memberIds = ((Intent)data).getIntegerArrayListExtra("member_list");
      Iterator<Integer> iterator = memberIds.iterator();
      while (iterator.hasNext())
      {
        int userId = iterator.next().intValue();
        if ((!ContactManager.getInstance().isContact(userId)) || (UserAccount.getInstance().isFriend(userId))) {
          // Removing through the iterator avoids a ConcurrentModificationException; the notice
          // below still shows if every id is removed.
          iterator.remove();
        }
      }
      for (Integer memberId : memberIds) {
        new MemberInviteRequest(this.activity.mClubId, memberId.intValue()).start();
      }
      AlertManager.getInstance().showMessage(R.string.hud_invitation_sent);
    }
    this.activity.finish();
  }
}
