package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's purchase step base (a billing service, not rebuilt): a way to pay that opens its dialog or app and sends its result to the flow.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public abstract class PaymentActivityBase {
    final PaymentContext paymentContext;
    int requestCode;

    protected PaymentActivityBase(PaymentContext paymentContext) {
        this.paymentContext = paymentContext;
    }

    protected abstract com.ixtefen.pay.android.view.PaymentDialog createPaymentDialog(String url, int requestCode);

    public abstract void startPayment(String url);

    public void onPaymentResult(android.content.Intent data) {
    }

    /** The bundle's error (extra_error_code, error) ends the flow unpaid. */
    protected void sendResult(android.os.Bundle result) {
        paymentContext.fail(result.getString("error"));
    }
}
