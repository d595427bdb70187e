package com.ixtefen.pay.android.network;

/*
 * Stand-in for the pay SDK's pay server callback (a billing service, not rebuilt): told the server's reply or its timeout.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public interface ServerCallback {
    void onResultObtained(String reply);

    void onTimeout();
}
