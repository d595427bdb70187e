/*
 * Handles the result of loading payment product groups. It clears the loading flag and hides the
 * indicator. It then shows the first group's products in the adapter, or, for a null or empty
 * list, shows a snackbar whose retry button reloads the products.
 */
package com.zalsabex.liveshow;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.pay.android.data.ProductGroup;

import java.util.List;

final class PaymentOptionsCallback implements Continuation {
   final TopupActivity activity;

   PaymentOptionsCallback(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object then(Task task) {
      this.activity.isLoaded = false;
      this.activity.loadingIndicator.hide();
      List groups = (List)task.getResult();
      if(groups != null && !groups.isEmpty()) {
         // Only the first group is used; any further groups are ignored.
         ProductGroup group = (ProductGroup)groups.get(0);
         this.activity.products = group.getProducts();
         this.activity.adapter.notifyDataSetChanged();
         return null;
      } else {
         DialogUtils.showSnackbarWithAction(this.activity.coordinatorLayout, R.string.tt_fail_to_load_payment_options, R.string.tt_retry, new PaymentOptionsRetryListener(this));
         return null;
      }
   }
}
