/*
 * Receives the login button's result. A successful login binds the current account through
 * FacebookManager, while cancel and error leave the page as it is.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.facebook.FacebookManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class LoginCallback implements FacebookCallback
{
	final FacebookInviteView owner;
	
	LoginCallback(FacebookInviteView view)
	{
	   owner = view;
	}
	
	@Override
	public void onSuccess(Object loginResult)
	{
		FacebookManager.bindCurrentAccount();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(FacebookException exception) {

	}

}
