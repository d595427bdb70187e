package com.ixtefen.pay.android.data;

/**
 * Outcome of a top-up purchase as the payment SDK reports it. PROCESSED means the store took the
 * payment; the wallet balance is then checked with the server. UNPAID means no money was taken
 * (cancelled, failed, or no store billing on the device).
 */
public enum PaymentStatus {
    PROCESSED,
    UNPAID
}
