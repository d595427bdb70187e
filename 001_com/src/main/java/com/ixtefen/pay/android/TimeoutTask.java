/*
 * When run, fails the owning PaymentManager with a fixed timeout message; it does no timing
 * itself.
 */
package com.ixtefen.pay.android;

final class TimeoutTask
  implements Runnable
{
  final PaymentManager owner;
  
  TimeoutTask(PaymentManager owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    PaymentManager.failWithMessage(this.owner, "Failed to obtain result in the required time: 10 seconds");
  }
}
