/*
 * Runs when a wallet-balance fetch after a top-up completes. It clears the activity's pending flag
 * and loading indicator. On success it shows the new silver balance, stores silver and gold in the
 * shared profile, queues a currency job for the current user, and offers a completed snackbar
 * whose button finishes the activity. On any other outcome it shows a failure snackbar whose retry
 * button replays the payment result.
 */
package com.zalsabex.liveshow;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.network.WalletBalance;
import com.ixtefen.android.talktalk.plugin.network.request.UserCurrencyJob;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;

import java.text.NumberFormat;
import java.util.Locale;

final class BalanceSyncCallback implements Continuation {
   final TopupActivity activity;

   BalanceSyncCallback(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object then(Task task) {
      TopupActivity.resetPaymentPending(this.activity, false);
      this.activity.loadingIndicator.hide();
      // In Bolts, isCompleted is also true for faulted or cancelled tasks; those leave a null
      // result, which the null check below sends to the failure path.
      if(task.isCompleted()) {
         WalletBalance balance = (WalletBalance)task.getResult();
         if(balance != null && balance.code == 0) {
            Logger.debug("balance %d", balance.silver);
            // The US number format groups digits, so a silver value of 1234567 shows as 1,234,567.
            this.activity.silverBalanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(balance.silver));
            MyProfile profile = AppContext.getInstance().getProfile();
            profile.updateBalance(balance.silver, balance.gold);
            // The changed profile is stored back in AppContext so later readers get the new
            // balance.
            AppContext.getInstance().setProfile(profile);
            UserCurrencyRequest request = (new UserCurrencyRequest.Builder()).Flags(0).UserId(AppContext.getInstance().getProfile().getId()).build();
            (new UserCurrencyJob(request, 0L)).execute();
            DialogUtils.showSnackbarWithAction(this.activity.coordinatorLayout, R.string.tt_topup_completed, R.string.tt_ok, new TopupCompletedListener(this));
            return null;
         }
      }

      // Reached on a null balance, a nonzero code or an unfinished task.
      DialogUtils.showSnackbarWithAction(this.activity.coordinatorLayout, R.string.tt_fail_to_sync_payment, R.string.bt_try_again, new BalanceSyncRetryListener(this));
      return null;
   }
}
