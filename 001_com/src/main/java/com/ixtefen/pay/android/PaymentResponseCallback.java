/*
 * Forwards a non-empty network response to PaymentSession.handleResponse and skips null or empty
 * ones. Both paths then read PaymentSession.paymentListener when it is set, and a timeout reads it
 * unconditionally.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.b.UnknownException;
import com.ixtefen.pay.android.c.ResultListener;
import java.util.concurrent.TimeoutException;

final class PaymentResponseCallback implements ResultListener {
	
	@Override
	public final void onTimeout() {
		PaymentListener listener = PaymentSession.paymentListener;
		new TimeoutException("Connection Timed Out");
	}
	
	@Override
	public final void onResultObtained(final String result) {
    	// The null test must come first, or length() would throw on a null result; <= 0 catches
    	// the empty string.
    	if(result == null || result.length() <= 0) {
    		new UnknownException("Response was null or not correct");
    	}else {
    		PaymentSession.handleResponse(result);
    	}
    	if(PaymentSession.paymentListener != null) {
    		final PaymentListener listener = PaymentSession.paymentListener;
    	}
    }		
}
