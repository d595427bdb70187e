/*
 * Handles the retry button of the sync-failure snackbar by passing the activity's last transaction
 * back into its payment-result handler as PROCESSED.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.pay.android.data.PaymentStatus;

final class BalanceSyncRetryListener implements View.OnClickListener {
   final BalanceSyncCallback callback;

   BalanceSyncRetryListener(BalanceSyncCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.activity.onPaymentResult(PaymentStatus.PROCESSED, this.callback.activity.lastTransaction);
   }
}
