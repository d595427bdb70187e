package com.ixtefen.pay.android.model;

/*
 * Stand-in for the pay SDK's step result (a billing service, not rebuilt): no member is called.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class StepResult {
}
