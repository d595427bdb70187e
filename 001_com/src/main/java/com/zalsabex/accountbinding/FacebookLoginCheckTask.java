/*
 * Runnable that BoundedAccountsTask queues on LoopScheduler; it binds the current Facebook account
 * through FacebookManager.
 */
package com.zalsabex.accountbinding;

import com.zalsabex.facebook.FacebookManager;

/*package-private*/final class FacebookLoginCheckTask implements Runnable {
	final BoundedAccountsTask parentTask;
	FacebookLoginCheckTask(BoundedAccountsTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void run() {
		FacebookManager.bindCurrentAccount();
	}

}
