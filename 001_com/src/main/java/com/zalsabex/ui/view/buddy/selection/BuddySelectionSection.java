/*
 * Builds the picker's rows. reset lists every buddy in alphabetical order, grouped under label
 * rows, with a public accounts row first when any service exists. performFilter builds the same
 * grouping from only the buddies whose lower-cased display name contains the query. Both register
 * each label's position with ContactSectionManager, close it with finish, and then turn items into
 * cells through ContactCellFactory by tag.
 */
package com.zalsabex.ui.view.buddy.selection;

import com.zalsabex.ui.view.contact.ContactCellFactory;
import com.zalsabex.ui.view.contact.ContactSectionManager;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.LabelItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chatcodec.CountryNameResolver;
import com.veltenex.log.Logger;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BaseDataAdapter;

import java.util.ArrayList;
import java.util.List;

public final class BuddySelectionSection extends BaseDataAdapter<ContactCell>{
	public final void reset() {
		// Once onDestroy has set the list to null, reset does nothing.
		if(m_hostList != null) {
			m_hostList.clear();
			
			List<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
			BuddyManager.getInstance().getBuddies(buddies);
			BuddyManager.getInstance().sortAlphabetically(buddies);

			List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
			BuddyManager.getInstance().getServices(services);
						
			if (services.size() != 0 ) {
				// This row is added outside the items list, so the section positions counted below
				// start at the first label, not at this row.
				m_hostList.add(new PublicAccountCell(this));
			}
			
		    String currentPrefix = "";
			List<ContactItem> items = new ArrayList<ContactItem>();
			int position = items.size();
		    for (BBBuddyIdInfo b : buddies) {
		    	
		    	String name = b.getDisplayName();
				String prefix = CountryNameResolver.getInstance().resolve(name);

				// A label is inserted whenever the resolved prefix differs from the previous
				// buddy's. For sorted buddies Alex, Anna and Bob with prefixes A, A and B, the
				// items are label A at 0, Alex at 1, Anna at 2, label B at 3 and Bob at 4.
				if(!prefix.equals(currentPrefix)) {
	                items.add(new LabelItem(prefix));
	                ContactSectionManager.getInstance().addSection(prefix, position);
	                currentPrefix = prefix;
	                position++;
		        }
	               
	            items.add(new BuddyItem(b));
	            position++;
		    }
		    ContactSectionManager.getInstance().finish();

			for(ContactItem i : items) {
				ContactCell cell = ContactCellFactory.getInstance().createByTag(i.getTag());
				// Items whose tag has no cell type are logged and left out, so the list can end up
				// shorter than items.
				if(cell != null) {
					cell.setData(i);
					m_hostList.add(cell);	
				}
				else {
					Logger.log("can not create the host by tag:%s", i.getTag());
				}
			}		
		}
	}
	
	public final void onDestroy() {
		m_hostList.clear();
		m_hostList = null;
	}
	
	public final void performFilter(String text) {

		// Only the display name is lower-cased; text is matched exactly as passed in.
		super.performFilter(text);
	
		List<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
		BuddyManager.getInstance().getBuddies(buddies);
		BuddyManager.getInstance().sortAlphabetically(buddies);

	    String currentPrefix = "";
		List<ContactItem> items = new ArrayList<ContactItem>();
		
		int position = items.size();
	    
		for(BBBuddyIdInfo b : buddies) {
	    	
	    	String name = b.getDisplayName();
	    	name = name.toLowerCase();
	    	if(name.contains(text)) {
				// The label uses the original display name, not the lower-cased copy.
				String prefix = CountryNameResolver.getInstance().resolve(b.getDisplayName());
				
				if(!prefix.equals(currentPrefix)) {
	                items.add(new LabelItem(prefix));
	                // Positions count only the filtered items, starting at 0.
	                ContactSectionManager.getInstance().addSection(prefix, position);
	                currentPrefix = prefix;
	                position++;
		        }
	        	
	        	items.add(new BuddyItem(b));
	            position++;
	    	}
		}		
		ContactSectionManager.getInstance().finish();
		
		for(ContactItem i : items) {
			ContactCell cell = ContactCellFactory.getInstance().createByTag(i.getTag());
			if(cell != null) {
				cell.setData(i);
				m_hostList.add(cell);	
			}
			else {
				Logger.log("can not create the host by tag:%s", i.getTag());
			}		
		}		
	}	
}
