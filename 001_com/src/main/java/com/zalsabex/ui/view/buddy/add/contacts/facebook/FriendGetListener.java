package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.veltenex.r.ChangeListener;

/**
 * The account's friends changed: the list is loaded again.
 */
final class FriendGetListener implements ChangeListener
{
	final BTBuddyFacebookContactView owner;

	FriendGetListener(BTBuddyFacebookContactView ownerView)
	{
		owner = ownerView;
	}

	@Override
	public void onChanged(Object data)
	{
		owner.stopImport();
	}
}
