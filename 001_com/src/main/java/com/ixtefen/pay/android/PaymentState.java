/*
 * Empty public interface; PaymentSession.paymentState is read as this type.
 */
package com.ixtefen.pay.android;

public interface PaymentState {
}
