package com.ixtefen.pay.android.inappbilling;

/*
 * Stand-in for the pay SDK's billing setup listener (a billing service, not rebuilt): told the setup's result.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public interface SetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
