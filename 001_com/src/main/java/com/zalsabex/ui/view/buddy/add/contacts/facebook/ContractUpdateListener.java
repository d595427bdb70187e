package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Contacts updated or Facebook friends fetched: the import ends, the list refreshes and can be
 * searched.
 */
final class ContractUpdateListener extends MainThreadListener
{
	final BTBuddyFacebookContactView owner;

	ContractUpdateListener(BTBuddyFacebookContactView ownerView)
	{
		owner = ownerView;
	}

	@Override
	public void onEvent(BusEvent event)
	{
		if (event == null)
		{
			return;
		}
		if (owner.importTimeoutTask != null)
		{
			owner.importTimeoutTask.cancelRunnable();
		}
		owner.stopImport();
		if (!owner.m_actionBar.hasSearchView())
		{
			owner.m_actionBar.showSearchView();
			owner.m_actionBar.setQueryChangedListener(owner.contactAdapter);
			owner.m_actionBar.setSearchListener(owner.contactAdapter);
		}
		owner._hideOp();
	}
}
