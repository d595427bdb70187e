/*
 * Applies a freshly fetched wallet balance on the UI. It shows the silver amount, updates the
 * shared profile, and posts a currency event built from experience, gold and silver so that other
 * subscribers can refresh. A missing balance or a missing silver value leaves everything
 * unchanged.
 */
package com.zalsabex.liveshow;

import bolts.Continuation;
import bolts.Task;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.WalletBalance;
import com.ixtefen.android.talktalk.plugin.network.request.UserCurrencyEventFactory;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;

import java.text.NumberFormat;
import java.util.Locale;

final class CurrencyFetchCallback implements Continuation {
   final TopupActivity activity;

   CurrencyFetchCallback(TopupActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object then(Task task) {
      WalletBalance balance = (WalletBalance)task.getResult();
      if(task.isCompleted()) {
         // Silver is checked on its own because both the formatting and the reply below need it.
         if(balance != null && balance.silver != null) {
            // US grouping applies here, so 2500 shows as 2,500.
            this.activity.silverBalanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(((WalletBalance)task.getResult()).silver));
            UserCurrencyReply reply = (new UserCurrencyReply.Builder()).Experience(balance.experience).Gold(balance.gold).Silver(balance.silver).build();
            AppContext.getInstance().getProfile().updateBalance(balance.gold, balance.silver);
            EventBus2.post(UserCurrencyEventFactory.create(reply));
         }

         return null;
      } else {
         return null;
      }
   }
}
