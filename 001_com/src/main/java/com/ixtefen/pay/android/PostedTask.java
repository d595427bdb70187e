/*
 * Runs the wrapped Runnable directly on the calling thread; the owning PaymentSession is only
 * stored.
 */
package com.ixtefen.pay.android;

final class PostedTask implements Runnable {
	final PaymentSession owner;
	final Runnable task;
	
	PostedTask(final PaymentSession owner, final Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		task.run();
	}
}
