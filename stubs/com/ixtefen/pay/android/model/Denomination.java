package com.ixtefen.pay.android.model;

/*
 * Stand-in for the pay SDK's denomination (a billing service, not rebuilt): an amount to buy, by name.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class Denomination {
    private final String name;

    public Denomination(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
