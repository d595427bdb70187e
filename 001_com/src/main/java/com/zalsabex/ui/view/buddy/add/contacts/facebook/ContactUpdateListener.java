/*
 * On any non-null contact-update or friend-list event, it shows and refreshes the contact list and
 * adds the search view once, with the adapter as its query and search listener. It then calls the
 * owner's _hideOp.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class ContactUpdateListener extends MainThreadListener
{
	final FacebookInviteView owner;
	
	ContactUpdateListener(FacebookInviteView ownerView)
	{
		owner = ownerView;
	}
	
	@Override
	public void onEvent(BusEvent event) 
	{
	      if(event != null)
	      {
	    	  owner.showContactList();
	    	  // This check stops a repeated event from adding the search view and its listeners a
	    	  // second time.
	    	  if (!owner.m_actionBar.hasSearchView()) {
	    		  owner.m_actionBar.showSearchView();
	    		  owner.m_actionBar.setQueryChangedListener(owner.contactAdapter);
		          owner.m_actionBar.setSearchListener(owner.contactAdapter);
		          owner.m_actionBar.requestLayout();
	    	  }
	    	  owner._hideOp();
	      }
		
	}
}
