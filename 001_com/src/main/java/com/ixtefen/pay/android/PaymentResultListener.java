package com.ixtefen.pay.android;

import com.ixtefen.pay.android.data.PaymentStatus;
import com.ixtefen.pay.android.data.Transaction;

/**
 * Told how a purchase started with PaymentSession.startPayment ended.
 */
public interface PaymentResultListener {
    void onPaymentResult(PaymentStatus status, Transaction transaction);
}
