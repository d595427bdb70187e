package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buddy.add.contacts.contactlist.BaseContactItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

/**
 * A friend with an account (types 0 and 2) opens his profile; one without (type 1) is invited.
 */
final class ContactItemClickListener implements AdapterView.OnItemClickListener
{
	final BTBuddyFacebookContactView owner;

	ContactItemClickListener(BTBuddyFacebookContactView ownerView)
	{
		owner = ownerView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		BaseContactItem item = owner.contactAdapter.getContactItem(position);
		switch (item.getItemType())
		{
			case 0:
			case 2:
				if (item.getEmptyValue() > 0)
				{
					BTUserInfoActivity.startProfileWithSource(owner.getActivity(), item.getEmptyValue(), 1);
				}
				break;
			case 1:
				if (AppInviteDialog.canShow())
				{
					AppInviteDialog.show(owner.getActivity(), new AppInviteContent.Builder()
							.setApplinkUrl("https://fb.me/878984198881149").build());
				}
				break;
		}
	}
}
