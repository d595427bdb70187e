package com.ixtefen.pay.android.model;

/*
 * Stand-in for the pay SDK's flow step (a billing service, not rebuilt): no member is called.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class Step {
}
