/*
 * Handles the server's reply to a purchase request. It reads txn_id from the JSON reply and starts
 * the billing purchase flow with it, or fails the owning PaymentManager when txn_id cannot be
 * read. A timeout only shows a short toast and does not fail the manager.
 */
package com.ixtefen.pay.android;

import android.widget.Toast;

import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.pay.android.network.ServerCallback;
import com.ixtefen.resources.StringIds;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerReplyHandler
  implements ServerCallback
{
  final PaymentManager owner;
  final ProductOrder purchaseInfo;
  
  ServerReplyHandler(PaymentManager owner, ProductOrder purchaseInfo)
  {
    this.owner = owner;
    this.purchaseInfo = purchaseInfo;
  }
  
  @Override
  public final void onResultObtained(String reply)
  {
    BBLogger.i("initGooglePayment Recd Reply from Server %s", reply);
    String txnId;
    try
    {
      txnId = new JSONObject(reply).getString("txn_id");
    }
    catch (JSONException e)
    {
      BBLogger.e(e);
      PaymentManager.failWithMessage(this.owner, "Server did not reply correctly.");
      return;
    }
    // When billingHelper is null, the parsed txn id is dropped and nothing further happens.
    if (this.owner.billingHelper != null)
    {
      this.owner.billingHelper.prepare();
      // Item id 9999 is replaced by the literal android.test.purchased as the product id; any
      // other item id is passed through unchanged.
      if (this.purchaseInfo.getProduct().getItemId().equals("9999")) {
        this.owner.billingHelper.launchPurchaseFlow(this.owner.paymentContext.getActivity(), "android.test.purchased", this.purchaseInfo.getRequestCode().intValue(), this.owner.purchaseListener, txnId);
      }
      else
      {
        this.owner.billingHelper.launchPurchaseFlow(this.owner.paymentContext.getActivity(), this.purchaseInfo.getProduct().getItemId(), this.purchaseInfo.getRequestCode().intValue(), this.owner.purchaseListener, txnId);
      }
    }
  }
  
  @Override
  public final void onTimeout()
  {
    Toast.makeText(this.owner.paymentContext.getActivity(), StringIds.hud_network_error, 0).show();
  }
}
