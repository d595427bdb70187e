/*
 * Holds a PaymentContext for a flow dialog listener and declares no methods of its own.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.ui.FlowDialogListener;

final class PaymentFlowHandler implements FlowDialogListener {
	
	final PaymentContext flow;
	
	PaymentFlowHandler(final PaymentContext flow) {
		this.flow = flow;
	}

}
