/*
 * Receives the final Result of a payment, logs its error message and passes it on to its
 * GGPayActivity through access$8100.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.data.Result;
import com.zalsabex.sdk.helper.BBLogger;

final class PaymentResultCallback implements ResultHandler {
		        
	final GGPayActivity activity;
	
	PaymentResultCallback(final GGPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(final Result r) {
		BBLogger.d("Recd result after payment completion: %s", r.getErrorMessage());
		GGPayActivity.access$8100(activity, r);
	}
}
