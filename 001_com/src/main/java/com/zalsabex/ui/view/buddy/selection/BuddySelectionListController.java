/*
 * Handles taps in the contact picker. A buddy row ends the picker at once with that buddy's user
 * id. The public accounts row opens a second picker, and SelectionResultCallback turns that
 * picker's result into the same kind of reply. The constructor wires the callback, adapter and
 * section together before attach is called.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.ActionCell;
import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.ui.base.ResultCallback;

public final class BuddySelectionListController extends ListSectionController{
	  private ResultCallback resultCallback;
	  
	    public BuddySelectionListController()
	    {
	        resultCallback = new SelectionResultCallback(this);
	        m_adapter = new BuddySelectionAdapter(this);
	        m_section = new BuddySelectionSection();
	    }
 
	    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
	    {
	        // position indexes m_section directly, so it also counts the public accounts row and
	        // the label rows.
	        ContactCell contactcell = (ContactCell)m_section.getItem(position);
	        if(contactcell instanceof BuddyCell)
	        {
	            Activity activity = _getHostView().getActivity();
	            Intent intent = new Intent();
	            intent.putExtra(BTBuddySelectActivity.RESULT_USER_ID, ((BuddyItem)contactcell.getData()).getBuddyInfo().getUserId());
	            // -1 is Activity.RESULT_OK, and the caller reads the id from RESULT_USER_ID.
	            activity.setResult(-1, intent);
	            activity.finish();
	        }
	        if(contactcell instanceof ActionCell)
	        {
	            ActionCell actioncell = (ActionCell)contactcell;
	            // The row is recognised only by its title, which must stay the same string that
	            // PublicAccountCell.getTitle returns.
	            if(actioncell.getTitle().equals(ResourceUtil.getString(R.string.label_public_accounts)))
	            {
	            	// The callback is registered under request code 1 before the activity starts
	            	// with that same code, so the result reaches SelectionResultCallback.
	            	_getHostView().registerActivityForResultCallback(1, resultCallback);
	            	BTContactPublicAccountActivity.startForResult(_getHostView().getActivity(), 1);
	            }
	        }
	    }
	
	
}
