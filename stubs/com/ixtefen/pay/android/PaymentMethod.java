package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's way to pay (a billing service, not rebuilt): its id only.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class PaymentMethod {
    private final int id;

    public PaymentMethod(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
