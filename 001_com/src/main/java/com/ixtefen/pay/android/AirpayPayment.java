/*
 * Runs a payment by launching an external payment app with a fresh request id. The app's returned
 * Intent is turned into an error result or into no error. startPayment must run before
 * onPaymentResult, because the result is checked against the id it stores. When the launch fails,
 * openStore is called for the app id derived from the url, and an error is sent: user-cancelled
 * for launch code 100, otherwise an unable-to-launch message that names the app. All errors pass
 * through sendErrorResult, which packs a code and a message into a Bundle for sendResult.
 */
package com.ixtefen.pay.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.airpay.sdk.AppLauncher;
import com.ixtefen.airpay.sdk.util.PayUtils;
import com.ixtefen.airpay.sdk.util.RequestId;
import com.ixtefen.pay.android.b.ErrorCodeException;
import com.ixtefen.pay.android.view.AirpayDialog;
import com.ixtefen.pay.android.view.AirpayDialogListener;
import com.ixtefen.pay.android.view.PaymentDialog;
import com.ixtefen.resources.StringIds;

public final class AirpayPayment
  extends PaymentActivityBase
  implements AirpayDialogListener
{
  /**
   * This stays -1 until startPayment stores the id of its launch request.
   */
  private int requestId = -1;
  
  protected AirpayPayment(PaymentContext paymentContext)
  {
    super(paymentContext);
  }
  
  @Override
  protected final PaymentDialog createPaymentDialog(String url, int requestCode)
  {
    AirpayDialog dialog = new AirpayDialog(paymentContext.getActivity(), url, android.R.style.Theme_Translucent_NoTitleBar);
    dialog.setListener(this);
    return dialog;
  }
  
  @Override
  public final void onPaymentResult(Intent data)
  {
    super.onPaymentResult(data);
    BBLogger.d("returned from airpay");
    RequestId expectedRequestId = new RequestId(this.requestId);
    Pair result = PayUtils.parseResult(data, expectedRequestId);
    // A null parse result means the returned data did not match the stored request id.
    if (result == null) {
      BBLogger.d("airpay: invalid request id " + this.requestId);
      failWith(PaymentError.PAYMENT_AIRPAY_INVALID_REQUEST);
    }
    else
    {
      String orderId = (String)result.first;
      int status = ((Integer)result.second).intValue();
      BBLogger.d("airpay: order id [" + orderId + "], status " + status);
      // Statuses 10 to 13 and 21 count as user cancellation; any other status produces no error
      // from this method.
      switch (status)
      {
      case 10: 
      case 11: 
      case 12: 
      case 13: 
      case 21: 
        failWith(PaymentError.PAYMENT_USER_CANCELLED);
        break;
      default: 
        break;
      }
    }
  }
  
  private void failWith(PaymentError error)
  {
    sendErrorResult(error.getMessage(), error.getCode().intValue());
  }
  
  private void sendErrorResult(String message, int errorCode)
  {
    ErrorCodeException exception = new ErrorCodeException(message, errorCode);
    Bundle bundle = new Bundle();
    // The Bundle carries the numeric code under extra_error_code and the message under error.
    bundle.putInt("extra_error_code", exception.getErrorCode());
    bundle.putString("error", exception.getMessage());
    sendResult(bundle);
  }
  
  @Override
  public final void startPayment(String url)
  {
    Activity activity = paymentContext.getActivity();
    String className = activity.getComponentName().getClassName();
    RequestId newRequestId = new RequestId();
    this.requestId = newRequestId.getValue();
    BBLogger.d("start airpay payment: " + url);
    int launchResult = AppLauncher.getInstance().launch(activity, url, className, newRequestId, null);
    // Any launch result other than 1 is treated as a failure to start the app.
    if (launchResult != 1)
    {
      int appId = PayUtils.hostToAppId(url);
      PayUtils.openStore(activity, appId);
      if (launchResult == 100) {
        failWith(PaymentError.PAYMENT_USER_CANCELLED);
      }
      else
      {
        String appName;
        // App id 1 or 2 selects a specific app name string; any other id falls back to the generic
        // payment string.
        switch (appId)
        {
        case 1: 
          appName = activity.getResources().getString(StringIds.airpay);
          break;
        case 2: 
          appName = activity.getResources().getString(StringIds.toppay);
          break;
        default: 
          appName = activity.getResources().getString(StringIds.payment);
          break;
        }
        sendErrorResult(activity.getResources().getString(StringIds.unable_to_launch_airpay, appName), PaymentError.PAYMENT_AIRPAY_ERROR_UNABLE_TO_LAUNCH.getCode().intValue());
      }
    }
  }
}
