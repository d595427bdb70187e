package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

/**
 * The import prompt's button: the Facebook friends are imported.
 */
final class ImportButtonClickListener implements View.OnClickListener
{
	final BTBuddyFacebookContactView owner;

	ImportButtonClickListener(BTBuddyFacebookContactView ownerView)
	{
		owner = ownerView;
	}

	@Override
	public void onClick(View v)
	{
		owner.startImport();
	}
}
