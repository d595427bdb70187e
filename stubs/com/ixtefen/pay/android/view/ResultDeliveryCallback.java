package com.ixtefen.pay.android.view;

/*
 * Stand-in for the pay SDK's result delivery callback (a billing service, not rebuilt): delivers a kept result.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public interface ResultDeliveryCallback {
    void deliverResult();
}
