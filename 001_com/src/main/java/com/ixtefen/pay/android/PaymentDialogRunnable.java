/*
 * When run, starts the activity's payment through its paymentController, and does nothing while
 * that controller is null.
 */
package com.ixtefen.pay.android;

final class PaymentDialogRunnable implements Runnable {

	final GGPayActivity activity;
	
	PaymentDialogRunnable(final GGPayActivity activity) {
		this.activity = activity;
	}
	
	@Override  
	public final void run() {
		if(activity.paymentController != null) {
			activity.paymentController.startPayment(activity.payment);
		}
	}
}
