/*
 * Shows the user's mobile account as a tappable profile row. getItemView first shows "-" and then
 * starts a four-step chain: it formats the number off the UI thread, stores the dialable number in
 * phone on the UI thread, prefixes a matching contact name, and finally writes the text into the
 * row on the UI thread. A tap opens the dialer with the stored number.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.loop.AnyThreadExecutor;
import com.veltenex.manager.account.AccountBindingManager;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public final class MobileCell extends ProfileCell implements View.OnClickListener {
    BBAccountInfo accountInfo;
    String phone;

    public MobileCell(int userId) {
        super(1);
        AccountBindingManager.getInstance();
        // accountInfo is null when no mobile account is found, which hasAccount reports; the steps
        // of getItemView's chain read accountInfo, so they rely on it being non-null.
        this.accountInfo = AccountBindingManager.getAccount(userId, BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());
    }

    public final boolean hasAccount() {
        return this.accountInfo != null;
    }

    @Override
    @NonNull
    protected final View getItemView(Context context) {
        BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);
        view.setIcon(R.drawable.mobile_icon);
        view.setLabel(R.string.label_mobile);
        view.setValue("-");
        bolts.Task.callInBackground(new PhoneFormatCallable(this)).continueWith(new PhoneResolveContinuation(this), bolts.Task.UI_THREAD_EXECUTOR).continueWith(new PhoneLabelContinuation(this), AnyThreadExecutor.INSTANCE).continueWith(new MobileValueContinuation(this, view), bolts.Task.UI_THREAD_EXECUTOR);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            // ACTION_DIAL only opens the dialer with the number filled in. phone holds the
            // resolved number only after PhoneResolveContinuation has run.
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phone)));
        }

    }
}
