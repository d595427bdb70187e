/*
 * Handles taps on the Facebook contact list. A tap on the footer position opens the Facebook app
 * invite dialog. A tap on any other position looks up the row item and, by its item type, either
 * opens the user's profile or shows a popup with invite and cancel buttons.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.PopupHelper;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

final class FacebookItemClickListener implements AdapterView.OnItemClickListener
{
	final FacebookInviteView owner; 
	
	FacebookItemClickListener(FacebookInviteView ownerView)
	{
		owner = ownerView; 
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// Checked first because the footer has no contact item behind it.
			if (owner.contactAdapter.getInviteFooterPosition() == position)
			{	
				// When canShow returns false, the tap does nothing.
				if (AppInviteDialog.canShow()) 
				{
					AppInviteContent content = new AppInviteContent.Builder()
			                .setApplinkUrl("https://fb.me/878984198881149")
			                .build();
					AppInviteDialog.show(owner.getActivity(), content);
				}
			} else {
				BaseContactItem item = owner.contactAdapter.getContactItem(position);
				// Contact rows report 0 (account, not a buddy), 1 (no account) or 2 (buddy).
				// Header and no-result rows keep the base value 4, which no case handles, so taps
				// on them do nothing.
				switch(item.getItemType())
				{
				// getEmptyValue is the user id, or -1 when there is no account; only a positive id
				// opens the profile.
				case 0 : if(item.getEmptyValue() > 0)
						   BTUserInfoActivity.startProfileWithSource(  owner.getActivity(), item.getEmptyValue(), 1 );
						 break;
				case 1 :	
						 {
							// The popup shows the contact's name. Both buttons receive the same
							// popup so either one can dismiss it.
							ViewGroup inviteView = (ViewGroup) LayoutInflater.from(owner.getActivity()).inflate(R.layout.bt_buddy_fb_contact_invite, null, true);
				        	ViewUtils.setTextById(inviteView, R.id.username, item.getContact().getDisplayname());
				    		final PopupHelper dialog = new PopupHelper(inviteView);
				    		
				    		ViewUtils.setClickListenerById(inviteView, R.id.invite_btn, new InviteClickListener(this, dialog));
				    		
				    		ViewUtils.setClickListenerById(inviteView, R.id.cancel_btn, new CancelClickListener(this, dialog));
				    		
				    		// The popup is anchored to the tapped row view.
				    		dialog.show(view);
						}
						break;
				case 2 :
						 if(item.getEmptyValue() > 0)
				           BTUserInfoActivity.startProfileWithSource( owner.getActivity(), item.getEmptyValue(), 1 );
						  break;
				}
			}
	}

}
