/*
 * Brings the local binding records into line with the server's bound-account list, running on
 * BackgroundExecutor. For each listed account it creates a binding with status 1 when none exists
 * for that provider, or raises an existing binding to status 1. Afterwards, if Facebook has no
 * binding or only a pending one while a Facebook session is logged in, it queues
 * FacebookLoginCheckTask on LoopScheduler to bind that account.
 */
package com.zalsabex.accountbinding;

import AccountBinding.BoundAccount;
import AccountBinding.BoundedAccountsResponse;

import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.facebook.FacebookManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;

import java.util.Iterator;

/*package-private*/final class BoundedAccountsTask implements Runnable {
	final BoundedAccountsResponseHandler parent;
	final BoundedAccountsResponse response;
	BoundedAccountsTask(BoundedAccountsResponseHandler handler, BoundedAccountsResponse response) {
		this.parent = handler;
		this.response = response;
	}

	@Override
	public void run() {
		AccountBindingManager m = AccountBindingManager.getInstance();
		// A reply without an accounts list skips straight to the Facebook check.
		if (response.accounts != null) {
			final Iterator<BoundAccount> it = response.accounts.iterator();
			while (it.hasNext()) {
				final BoundAccount ba= it.next();

				// find account bind info
				BBMyAccountBindingInfo binded = m.loadBinding(ba.provider);

				// Bindings are looked up by provider only, so each provider has at most one stored
				// binding.
				if (binded == null) {
					Logger.log("Can't find bind account, provider=" + ba.provider + ", account=" + ba.account);
					// The parameter bytes are decoded as UTF-8. When absent, an empty string is
					// stored instead.
					String param = "";
					if(ba.parameter != null)
						param = DecodeUtils.decodeUtf8(ba.parameter);
					BBMyAccountBindingInfo myAccountInfo = new BBMyAccountBindingInfo(
							ba.account, ba.provider,
							param,
							1);
					AccountBindingManager.getInstance().saveBinding(myAccountInfo);

				} else if (binded.getBindStatus() != 1){
					binded.setBindStatus(1);
					AccountBindingManager.getInstance().saveBinding(binded);
				}
			}
		}

		// if facebook login but not bind? (a bind asked before login waits as pending)
		BBMyAccountBindingInfo fb = AccountBindingManager.getInstance().loadBinding("facebook");
		// A missing Facebook binding counts the same as a pending one. Nothing is queued unless
		// FacebookManager reports a logged-in session.
		if ((fb == null || fb.getBindStatus() == BBMyAccountBindingInfo.STATUS_PENDING_BIND) && FacebookManager.isLoggedIn()) {
			// bind facebook account
			LoopScheduler.getInstance().post(new FacebookLoginCheckTask(this));
		}

	}


}
