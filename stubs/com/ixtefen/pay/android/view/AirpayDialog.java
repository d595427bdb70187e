package com.ixtefen.pay.android.view;

/*
 * Stand-in for the pay SDK's pay app dialog (a billing service, not rebuilt): it keeps its url and listener.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
import android.app.Activity;

public class AirpayDialog extends PaymentDialog {
    final String url;
    AirpayDialogListener listener;

    public AirpayDialog(Activity activity, String url, int theme) {
        super(activity, theme);
        this.url = url;
    }

    public void setListener(AirpayDialogListener listener) {
        this.listener = listener;
    }
}
