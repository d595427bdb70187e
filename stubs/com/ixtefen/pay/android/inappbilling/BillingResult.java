package com.ixtefen.pay.android.inappbilling;

/*
 * Stand-in for the pay SDK's store billing result (a billing service, not rebuilt): a response code, 0 being success.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class BillingResult {
    private final int response;

    public BillingResult(int response) {
        this.response = response;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "response " + response;
    }
}
