/*
 * Delivers a held result Intent later by forwarding it to the payment context's onActivityResult.
 * It passes the payment's request code and result code 0, which equals Activity.RESULT_CANCELED.
 */
package com.ixtefen.pay.android;

import android.content.Intent;

import com.ixtefen.pay.android.view.ResultDeliveryCallback;

final class IntentCallback
  implements ResultDeliveryCallback
{
  final Intent intent;
  final PaymentActivityBase payment;
  
  IntentCallback(PaymentActivityBase payment, Intent intent)
  {
    this.payment = payment;
    this.intent = intent;
  }
  
  @Override
  public final void deliverResult()
  {
    this.payment.paymentContext.onActivityResult(this.payment.requestCode, 0, this.intent);
  }
}
