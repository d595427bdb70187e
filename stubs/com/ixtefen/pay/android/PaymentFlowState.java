package com.ixtefen.pay.android;

/*
 * Stand-in for the pay SDK's purchase flow's states (a billing service, not rebuilt): the ones the flow's listeners set.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public enum PaymentFlowState {
    CHOOSE_ITEM,
    READY_TO_PAY
}
