package com.ixtefen.pay.android.model;

/*
 * Stand-in for the pay SDK's flow request (a billing service, not rebuilt): the chosen way to pay and denomination.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class PayRequest {
    private Integer paymentMethodId;
    private Denomination denomination;

    public boolean hasPaymentMethodId() {
        return paymentMethodId != null;
    }

    public void setPaymentMethodId(int id) {
        paymentMethodId = id;
    }

    public void setDenomination(Denomination denomination) {
        this.denomination = denomination;
    }
}
