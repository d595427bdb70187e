package com.ixtefen.pay.android.request;

/*
 * Stand-in for the pay SDK's older pay request (a billing service, not rebuilt): who asks, on which channel, for what.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class PaymentRequest {
    public String channel;
    public String userId;
    public String token;
    public Integer type;
    public Integer status;
    public Integer provider;
    public String description;
}
