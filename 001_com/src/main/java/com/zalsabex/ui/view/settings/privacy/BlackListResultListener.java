/*
 * Adds the users picked in the buddy picker to the blacklist grid, for the result registered under
 * code 1041.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

import java.util.ArrayList;

final class BlackListResultListener implements ResultCallback {
	
	final BTBlackListUserView view;
	
	BlackListResultListener(BTBlackListUserView gotView) {
		view = gotView;
	}
	
	@Override
	public final void run(int resultCode, Object obj) {
		
        // Any other result code leaves the grid unchanged. On RESULT_OK, obj is cast to an Intent
        // and its member_list ids are appended.
        if (resultCode == Activity.RESULT_OK) {
        	//user got picked
        	Intent data = (Intent) obj;
            ArrayList<Integer> ids = data.getIntegerArrayListExtra("member_list");
            view.userGrid.addUsers(ids);
        }
	}
}
