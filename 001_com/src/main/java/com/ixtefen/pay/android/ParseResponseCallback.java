/*
 * Handles a network response by rejecting null or empty text and passing any other text to
 * ResponseParser.parse. Each branch reads the shared PaymentSession.paymentState, and a timeout
 * only reads that state.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.b.UnknownException;
import com.ixtefen.pay.android.network.ResponseParser;
import com.ixtefen.pay.android.c.ResultListener;
import java.util.concurrent.TimeoutException;

final class ParseResponseCallback implements ResultListener {

	@Override
	public final void onTimeout() {
		final PaymentState state = PaymentSession.paymentState;
		new TimeoutException("Connection Timed Out");
	}

	@Override
	public final void onResultObtained(final String result) {
		if(result == null || result.length() <= 0) {
			new UnknownException("Response was null or not correct");
			final PaymentState state = PaymentSession.paymentState;
		}else {
			// A null return from parse counts as a parse failure and takes the else branch.
			if(ResponseParser.parse(result) != null) {
				final PaymentState state = PaymentSession.paymentState;
			} else {
				final PaymentState state = PaymentSession.paymentState;
				new Exception("parse response error");
			}
		}
		
		if(PaymentSession.paymentState != null) {
		    final PaymentState state = PaymentSession.paymentState;
		}		
	}
}
