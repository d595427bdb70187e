/*
 * Adapter that draws the list from the controller's m_section. It reads the section and the host
 * activity through the controller on every call, so the controller must be attached to a host view
 * before the list asks for rows.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.content.Context;

import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

final class BuddySelectionAdapter extends AbstractSectionAdapter<ContactCell>{
	final BuddySelectionListController controller;

	 BuddySelectionAdapter(BuddySelectionListController buddychatlistcontroller)
	    {
	        controller = buddychatlistcontroller;
	        
	    }

	    protected final ItemSection<ContactCell> _getSection()
	    {
	        return controller.m_section;
	    }

	    protected final Context _getContext()
	    {
	        return controller._getHostView().getActivity();
	    }

	    /**
	     * Fixed count of view types, so each row's getItemViewType must stay below 7 for the list
	     * to recycle rows.
	     */
	    public final int getViewTypeCount()
	    {
	       return 7;
	    }




}
