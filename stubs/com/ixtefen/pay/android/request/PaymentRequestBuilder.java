package com.ixtefen.pay.android.request;

/*
 * Stand-in for the pay SDK's older pay request builder (a billing service, not rebuilt): it builds the request that asks whether a sale is on.
 * No purchase can succeed through it; every purchase ends unpaid.
 */
public final class PaymentRequestBuilder {
    private final PaymentRequest request = new PaymentRequest();

    public PaymentRequestBuilder setChannel(String channel) {
        request.channel = channel;
        return this;
    }

    public PaymentRequestBuilder setUserId(String userId) {
        request.userId = userId;
        return this;
    }

    public PaymentRequestBuilder setToken(String token) {
        request.token = token;
        return this;
    }

    public PaymentRequestBuilder setType(Integer type) {
        request.type = type;
        return this;
    }

    public PaymentRequestBuilder setStatus(Integer status) {
        request.status = status;
        return this;
    }

    public PaymentRequestBuilder setProvider(Integer provider) {
        request.provider = provider;
        return this;
    }

    public PaymentRequestBuilder setDescription(String description) {
        request.description = description;
        return this;
    }

    public PaymentRequest build() {
        return request;
    }
}
