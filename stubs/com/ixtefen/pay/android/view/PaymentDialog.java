package com.ixtefen.pay.android.view;

/*
 * Stand-in for the pay SDK's pay dialog (a billing service, not rebuilt): a plain dialog.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import android.app.Dialog;
import android.content.Context;

public class PaymentDialog extends Dialog {
    public PaymentDialog(Context context, int theme) {
        super(context, theme);
    }
}
