/*
 * Reacts to login status codes from the chat login notifier. Codes 1, 3 and 19 log out of
 * Facebook, show the login button again and toast a matching message. Code 18 requests the
 * Facebook profile and lets FriendsRequestCallback decide whether to fetch friends. Any other code
 * does nothing.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

final class LoginErrorListener implements Listener
{

	final FacebookInviteView owner; 
	
	LoginErrorListener(FacebookInviteView ownerView)
	{
		owner = ownerView;
	}
	
	@Override
	public final void fire(Object data) {

        int msgId = 0;
        // The unboxing cast assumes data is a non-null Integer; any other value throws.
        switch ((Integer)data)
        {
	        case 1:
	        	FacebookManager.getInstance().logout();
	        	owner.loginButton.setVisibility(View.VISIBLE);
	            msgId = R.string.alert_error_account_not_exist;
	            break;
	        case 3:
	        	FacebookManager.getInstance().logout();
	        	owner.loginButton.setVisibility(View.VISIBLE);
	            msgId = R.string.facebook_account_conflicts;
	            break;
	        case 19:
	        	FacebookManager.getInstance().logout();
	        	owner.loginButton.setVisibility(View.VISIBLE);
	        	msgId = R.string.hud_account_linked_others_facebook;
	        	break;
	        case 18:
	        {
	        	FacebookManager.getInstance().fetchProfile(
	        			owner.getActivity(),
	        			new FriendsRequestCallback(this));
				break;
	        }
	            
        }
        
        // Only the logout cases set a message, so code 18 and unknown codes skip both the toast
        // and _hideOp.
        if(msgId != 0)
        {
        	ToastManager.showToastRes(msgId);
        	owner._hideOp();
        }
	}
}
