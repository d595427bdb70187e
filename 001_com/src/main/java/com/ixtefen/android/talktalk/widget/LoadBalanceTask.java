/*
 * Background task that fetches the wallet balance for the current session, returning it only when
 * the server reports code 0.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.WalletBalance;

import java.util.concurrent.Callable;

final class LoadBalanceTask implements Callable<WalletBalance> {

    final TTSelectGiftView view;

    LoadBalanceTask(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final WalletBalance call() throws Exception {
        String token = AppContext.getInstance().getSession().getToken();
        WalletBalance balance;
        if (!TextUtils.isEmpty(token)) {
            balance = NetworkApi.getMyCurrency(token);
            if (balance != null && balance.code == 0) {
                return balance;
            }
        }
        // A missing token, a null response and a nonzero code all end here, so the task faults and
        // its continuation sees an error instead of a balance.
        throw new Exception("no balance info");
    }

}
