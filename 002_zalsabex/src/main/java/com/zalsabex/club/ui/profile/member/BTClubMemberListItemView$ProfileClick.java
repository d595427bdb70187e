package com.zalsabex.club.ui.profile.member;

import android.content.Intent;
import android.view.View;

import com.veltenex.manager.core.ActivityRouter;

/**
 * A tap on a member row opens that member's profile; the user id is the row's tag.
 */
class BTClubMemberListItemView$ProfileClick
  implements View.OnClickListener
{
  final BTClubMemberListItemView itemView;

  BTClubMemberListItemView$ProfileClick(BTClubMemberListItemView itemView)
  {
    this.itemView = itemView;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(v.getContext(), ActivityRouter.getActivityClass("BTUserInfoActivity"));
    intent.putExtra("userid", ((Integer)this.itemView.getTag()).intValue());
    v.getContext().startActivity(intent);
  }
}
