package com.ixtefen.pay.android.ui;

/*
 * Stand-in for the pay SDK's way-to-pay picker listener (a billing service, not rebuilt): told the pick or the cancel.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import com.ixtefen.pay.android.PaymentMethod;

public interface PaymentMethodPickerListener {
    void onPaymentMethodPicked(PaymentMethod method);

    void onCancelled();
}
