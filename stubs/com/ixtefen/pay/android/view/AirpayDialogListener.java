package com.ixtefen.pay.android.view;

/*
 * Stand-in for the pay SDK's pay app dialog listener (a billing service, not rebuilt): no member is called.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public interface AirpayDialogListener {
}
