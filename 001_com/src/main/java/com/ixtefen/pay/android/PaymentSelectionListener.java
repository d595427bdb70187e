/*
 * Receives the outcome of the payment method picker for a shared PaymentContext. A pick moves the
 * flow to CHOOSE_ITEM and passes the request on through access$8600. A cancel reports
 * PAYMENT_USER_CANCELLED to the flow's result handler.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.data.Result;
import com.ixtefen.pay.android.ui.PaymentMethodPickerListener;

final class PaymentSelectionListener implements PaymentMethodPickerListener {

    final PaymentContext flow;
    
    PaymentSelectionListener(final PaymentContext flow) {
        this.flow = flow;
    }
    
    @Override
    public final void onPaymentMethodPicked(final PaymentMethod payment) {
        // process the chosen payment method.
        flow.flowState = PaymentFlowState.CHOOSE_ITEM;
        flow.paymentMethod = payment;
        
        // An id already on the request is kept, so the picked method's id only fills an empty
        // slot.
        if (!flow.request.hasPaymentMethodId()) {
            flow.request.setPaymentMethodId(flow.paymentMethod.getId());
        }
        
        PaymentContext.access$8600(flow, flow.request);
    }

    @Override
    public final void onCancelled() {
        // With no result handler set, the cancellation reaches no one.
        if (flow.resultHandler != null) {
            final Result result = Result.createErrorResult(flow.request, 
                    PaymentError.PAYMENT_USER_CANCELLED, PaymentError.PAYMENT_USER_CANCELLED.getCode());
            flow.resultHandler.onResult(result);
        }
    }
}
