/*
 * Invite button of the contact popup. It opens the Facebook app invite dialog when that dialog can
 * be shown, reaching the activity through the owning click listener's view. It dismisses the popup
 * in either case.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

final class InviteClickListener implements View.OnClickListener
{
	final FacebookItemClickListener owner;
	final PopupHelper dialog;
	InviteClickListener(FacebookItemClickListener ownerView, PopupHelper dialogView)
	{
		owner = ownerView;
		dialog = dialogView;
	}
	
	@Override
	public void onClick(View v) {
		if (AppInviteDialog.canShow()) 
		{
			AppInviteContent content = new AppInviteContent.Builder()
	                .setApplinkUrl("https://fb.me/878984198881149")
	                .build();
			AppInviteDialog.show(owner.owner.getActivity(), content);
		}
		dialog.dismiss();					
	}	
}
