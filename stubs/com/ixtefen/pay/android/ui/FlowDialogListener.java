package com.ixtefen.pay.android.ui;

/*
 * Stand-in for the pay SDK's flow dialog listener (a billing service, not rebuilt): no member is called.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public interface FlowDialogListener {
}
