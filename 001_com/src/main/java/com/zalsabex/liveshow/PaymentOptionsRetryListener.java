/*
 * Retry-button handler for the failed-options snackbar; it asks the top-up activity to load its
 * products again.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class PaymentOptionsRetryListener implements View.OnClickListener {
   final PaymentOptionsCallback callback;

   PaymentOptionsRetryListener(PaymentOptionsCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.activity.loadProducts();
   }
}
