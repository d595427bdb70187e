package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.AccountBindResult;
import com.veltenex.notify.bus.result.BindAction;

/**
 * A Facebook account bound on the network bus: the friends are imported.
 */
final class AccountBindListener extends MainThreadListener
{
	final BTBuddyFacebookContactView owner;

	AccountBindListener(BTBuddyFacebookContactView ownerView)
	{
		owner = ownerView;
	}

	@Override
	public void onEvent(BusEvent event)
	{
		if (event instanceof AccountBindResult && isFacebookBind((AccountBindResult) event))
		{
			ToastManager.showToastRes(R.string.hud_facebook_account_bind_success);
			owner.startImport();
		}
	}

	private static boolean isFacebookBind(AccountBindResult result)
	{
		return "facebook".equals(result.provider) && result.action == BindAction.BIND;
	}
}
