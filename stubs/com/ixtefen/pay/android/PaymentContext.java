package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's purchase flow (a billing service, not rebuilt): its state, request and chosen way to pay; each step ends with an unpaid result to its handler.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import android.app.Activity;
import android.content.Intent;

import com.ixtefen.pay.android.model.PayRequest;
import com.zalsabex.sdk.data.Result;
import com.zalsabex.sdk.helper.BBLogger;

public final class PaymentContext {
    private final Activity activity;
    PaymentFlowState flowState;
    PayRequest request = new PayRequest();
    PaymentMethod paymentMethod;
    ResultHandler resultHandler;

    public PaymentContext(Activity activity, ResultHandler resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The next step of the flow: no store takes the money, so it ends unpaid. */
    static void access$8600(PaymentContext flow, PayRequest request) {
        flow.fail("store billing unavailable");
    }

    static void access$8500(PaymentContext flow, PaymentError error) {
        if (flow.resultHandler != null) {
            flow.resultHandler.onResult(Result.createErrorResult(flow.request, error, error.getCode()));
        }
    }

    void fail(String message) {
        BBLogger.d("payment unpaid: %s", message);
        access$8500(this, PaymentError.PAYMENT_UNPAID);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fail("pay screen closed with " + resultCode);
    }
}
