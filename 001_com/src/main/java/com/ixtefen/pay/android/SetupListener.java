/*
 * Reacts to the end of billing setup. Response code 3 marks billing unavailable on the owner,
 * other failures fail the owner with the result text, and success queries inventory using the
 * owner's inventoryListener.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.pay.android.inappbilling.BillingResult;
import com.ixtefen.pay.android.inappbilling.SetupFinishedListener;

final class SetupListener
  implements SetupFinishedListener
{
  final PaymentManager owner;
  
  SetupListener(PaymentManager owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onSetupFinished(BillingResult result)
  {
    BBLogger.i("Setup finished.");
    BBLogger.r("payment-gp", "Setup finished");
    if (result.getResponse() == 3) {
      PaymentManager.setBillingAvailable(this.owner, false);
    }
    else if (!result.isSuccess())
    {
      PaymentManager.failWithMessage(this.owner, "Problem setting up in-app billing: " + result);
    }
    else if (this.owner.billingHelper != null)
    {
      BBLogger.i("Setup successful. Querying inventory.");
      this.owner.billingHelper.queryInventory(true, null, this.owner.inventoryListener);
    }
  }
}
