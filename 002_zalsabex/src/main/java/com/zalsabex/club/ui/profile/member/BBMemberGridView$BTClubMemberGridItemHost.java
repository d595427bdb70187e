/*
 * Grid cell host for one club member. It holds the member data and the delete callback, builds the
 * user tile with a role label, and toggles the tile's delete button on request. setUserData and
 * setDeleteMemberCallback must come before getView, because getView reads the member and hands the
 * callback to the tile only at that moment. The tile is held through a weak reference, so the
 * delete-mode calls do nothing before getView or after the tile is collected.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ClubMemberManager;
import com.veltenex.ui.control.BBUserGridItemView;
import com.veltenex.ui.control.elementgrid.GridItemHost;

import java.lang.ref.WeakReference;

class BBMemberGridView$BTClubMemberGridItemHost
  implements GridItemHost
{
  private View.OnClickListener callback;
  private WeakReference<BBUserGridItemView> hostView;
  private BTClubMemberView$MemberData mMember;
  final BBMemberGridView gridView;
  
  BBMemberGridView$BTClubMemberGridItemHost(BBMemberGridView gridView)
  {
    this.gridView = gridView;
  }
  
  /**
   * Member type 1 gets the admin label and type 2 the owner label, each inflated into the tile;
   * any other type gets no label.
   */
  private void addLabel(RelativeLayout layout)
  {
    switch (this.mMember.getMemberType())
    {
    case 1: 
    {
      TextView label = (TextView)View.inflate(layout.getContext(), R.layout.club_grid_member_type_label, layout).findViewById(R.id.club_label);
      label.setText(R.string.label_club_admin);
      label.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_grid_member_type_label_admin));
      break;
    }
    case 2: 
    {
      TextView label = (TextView)View.inflate(layout.getContext(), R.layout.club_grid_member_type_label, layout).findViewById(R.id.club_label);
      label.setText(R.string.label_club_owner);
      label.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_grid_member_type_label_owner));
      break;
    }
    default: 
      break;
    }
  }
  
  public void enterDeleteMode()
  {
    if (this.hostView != null)
    {
      BBUserGridItemView itemView = this.hostView.get();
      // The delete button is added only for members whose type is in the grid's editable set, so
      // other members stay undeletable in delete mode.
      if ((itemView != null) && (this.gridView.mEditAllowedTypes.contains(this.mMember.getMemberType()))) {
        itemView.addDeleteButton();
      }
    }
  }
  
  public View getView(Context context)
  {
    BBUserGridItemView itemView = new BBUserGridItemView(context);
    addLabel(itemView);
    ClubMemberManager.getInstance();
    itemView.setUserInfo(ClubMemberManager.getUserInfo(this.mMember.getUserId()));
    itemView.setDeleteMemberCallback(this.callback);
    this.hostView = new WeakReference<BBUserGridItemView>(itemView);
    return itemView;
  }
  
  public void leaveDeleteMode()
  {
    if (this.hostView != null)
    {
      BBUserGridItemView itemView = this.hostView.get();
      if (itemView != null) {
        itemView.removeDeleteButton();
      }
    }
  }
  
  public void setDeleteMemberCallback(View.OnClickListener callback)
  {
    this.callback = callback;
  }
  
  public void setUserData(BTClubMemberView$MemberData member)
  {
    this.mMember = member;
  }
}
