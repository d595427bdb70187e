/*
 * Shows a grid of user cells built from a list of user ids. Every change to the list goes through
 * rebuildItems, which clears the grid and creates one UserGridItem with its own click listener per
 * id. By default the minus button appears once there are two users, or one user when
 * setShowMinusButton(true) was called. Both constructors wire the minus-button listener.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.ElementHost;

import java.util.ArrayList;
import java.util.List;

public class BBUserGridView extends BTElementGridView {

	private boolean showMinusButton = false;
    List<Integer> userIds = new ArrayList<Integer>();

	public BBUserGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	public BBUserGridView(Context context) {
		super(context);
		initListeners();
	}
	
	private void initListeners() {
		setMinusBtnOnClick(new MinusButtonClickListener(this));
	}
    
	@Override
	protected boolean isShowMinusBtnByDefault() {
		// Example: with one user this returns false normally and true when showMinusButton is set.
		if(showMinusButton) {
			return userIds.size() > 0;
		}
		else {
			return userIds.size() > 1;
		}
	}

	public void setUserList(List<Integer> userIds) {
		// The caller's list is kept by reference, not copied, so later addUsers calls add into
		// that same list.
		this.userIds = userIds;
		rebuildItems();
	}

	public final void addUsers(ArrayList<Integer> newIds) {
		for (Integer userId : newIds) {
			// Ids already present are skipped, including repeats within newIds itself, because
			// earlier adds are already in the list.
			if(!userIds.contains(userId)) {
				userIds.add(userId);
			}
		}
		
		rebuildItems();
	}
	
	final void rebuildItems() {
		clear();

		ArrayList<ElementHost> hosts = new ArrayList<ElementHost>();
		for (int userId : userIds) {
			UserGridItem userGridItem = new UserGridItem(BBUserGridView.this);
			userGridItem.setUserId(userId);
			userGridItem.setClickListener(new UserClickListener(BBUserGridView.this, userId));
			hosts.add(userGridItem);
		}

		addItems(hosts);
	}
    
    public ArrayList<Integer> getUserList() {
    	// The cast holds only when the list given to setUserList is an ArrayList.
    	return (ArrayList<Integer>)userIds;
    }
    
    /**
     * set whether the minus button is shown even when there is only one user
     * @param value true to show it for a single user
     */
    public void setShowMinusButton(boolean value) {
    	showMinusButton = value;
    }

    /**
     * Drops the user cells when the owning view is destroyed.
     */
    public void onDestroy() {
    	// A new empty list is assigned rather than clearing the old one, so a list handed in
    	// through setUserList is left untouched.
    	userIds = new ArrayList<Integer>();
    	clear();
    }
}
