/*
 * Empty public interface; PaymentResponseCallback reads PaymentSession.paymentListener as this
 * type.
 */
package com.ixtefen.pay.android;

public interface PaymentListener {
}
