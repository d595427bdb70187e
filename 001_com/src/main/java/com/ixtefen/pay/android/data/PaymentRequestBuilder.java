package com.ixtefen.pay.android.data;

/**
 * Builds a PaymentRequest; every setter returns the builder.
 */
public final class PaymentRequestBuilder {
    private String appId;
    private String userId;
    private String token;
    private Integer serverId;
    private Integer roleId;
    private Integer platform;
    private String currencyName;

    public PaymentRequestBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public PaymentRequestBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public PaymentRequestBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public PaymentRequestBuilder setServerId(Integer serverId) {
        this.serverId = serverId;
        return this;
    }

    public PaymentRequestBuilder setRoleId(Integer roleId) {
        this.roleId = roleId;
        return this;
    }

    public PaymentRequestBuilder setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public PaymentRequestBuilder setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        return this;
    }

    public PaymentRequest build() {
        return new PaymentRequest(appId, userId, token, serverId, roleId, platform, currencyName);
    }
}
