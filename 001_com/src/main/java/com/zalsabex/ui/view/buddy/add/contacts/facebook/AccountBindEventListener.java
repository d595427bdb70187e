/*
 * Reacts to account-bind results on the bus. When the provider string is "facebook" and the action
 * is BIND, it shows a success toast and starts fetching the Facebook friend list.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.veltenex.notify.bus.result.BindAction;

final class AccountBindEventListener extends MainThreadListener
{
	final FacebookInviteView owner; 
	
	AccountBindEventListener(FacebookInviteView ownerView)
	{
		owner = ownerView;
	}
	
	@Override
	public void onEvent(BusEvent event)
	{
	    if(event instanceof AccountBindResult)
        {
            AccountBindResult newevent = (AccountBindResult)event;
            // Results for any other provider, unbind actions and events of other types all fall
            // through with no effect.
            if(newevent.provider.equals("facebook")){
            	if(newevent.action == BindAction.BIND)
            	{
                    ToastManager.showToastRes(R.string.hud_facebook_account_bind_success);
                    FacebookManager.fetchFriends();
                }
            }
        }
	}
}
