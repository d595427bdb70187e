package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's pay screen (a billing service, not rebuilt): it holds the purchase and its manager, and closes with the flow's (unpaid) result.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import android.app.Activity;

import com.zalsabex.sdk.data.Result;

public class GGPayActivity extends Activity {
    PaymentManager paymentController;
    ProductOrder payment;

    static void access$8100(GGPayActivity activity, Result result) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
