/*
 * Receives the outcome of a denomination picker for a shared PaymentContext. A pick marks the flow
 * READY_TO_PAY, stores the denomination on its request and passes the request on through
 * access$8600. A dismissal reports PAYMENT_USER_CANCELLED through access$8500.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.pay.android.model.Denomination;
import com.ixtefen.pay.android.ui.DenominationPickerListener;

final class DenominationListener implements DenominationPickerListener {

    final PaymentContext flow;

    DenominationListener(final PaymentContext flow) {
        this.flow = flow;
    }
    
    @Override
    public final void onDenominationPicked(final Denomination denomination) {
        // State and denomination are set before the request is passed on, so both are in place for
        // the next step.
        flow.flowState = PaymentFlowState.READY_TO_PAY;
        flow.request.setDenomination(denomination);
        PaymentContext.access$8600(flow, flow.request);
        BBLogger.d("We have a denomination chosen %s Continue with payment next step" ,denomination.getName());
    }

    @Override
    public final void onDismissed() {
        BBLogger.d("User Dismissed the Dialog Box. Therefore invoking failed to pay");
        PaymentContext.access$8500(flow, PaymentError.PAYMENT_USER_CANCELLED);
    }
}
