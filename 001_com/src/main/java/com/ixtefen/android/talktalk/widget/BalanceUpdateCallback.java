/*
 * Continuation that takes a fetched wallet balance, stores its gold and silver in the app profile,
 * then shows the silver amount in the view's balance text.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.WalletBalance;

import java.text.NumberFormat;
import java.util.Locale;

final class BalanceUpdateCallback implements bolts.Continuation {

    final TTSelectGiftView view;

    BalanceUpdateCallback(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        WalletBalance balance = (WalletBalance) task.getResult();
        AppContext.getInstance().getProfile().updateBalance(balance.gold, balance.silver);
        // Locale.US gives a fixed grouping whatever the device locale, so 12345 shows as 12,345.
        view.balanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(balance.silver));
        return null;
    }

}
