package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.zalsabex.club.orm.bean.DBClubMember;

import java.util.Collections;

/**
 * The edit button of a member row (shown in the list's edit mode) removes that member from the club.
 */
class BTClubMemberListItemView$RemoveClick
  implements View.OnClickListener
{
  final BTClubMemberListItemView itemView;
  final DBClubMember member;

  BTClubMemberListItemView$RemoveClick(BTClubMemberListItemView itemView, DBClubMember member)
  {
    this.itemView = itemView;
    this.member = member;
  }

  public void onClick(View v)
  {
    new MemberRemoveRequest(this.member.getClubId(), Collections.singletonList(this.member.getUserId())).start();
  }
}
