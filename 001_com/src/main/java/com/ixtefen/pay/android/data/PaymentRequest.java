package com.ixtefen.pay.android.data;

/**
 * Who pays and for what, as the payment SDK sends it with each call: app id, user id and login
 * token, server and role ids, login platform and the name of the currency bought.
 */
public final class PaymentRequest {
    public final String appId;
    public final String userId;
    public final String token;
    public final Integer serverId;
    public final Integer roleId;
    public final Integer platform;
    public final String currencyName;

    PaymentRequest(String appId, String userId, String token, Integer serverId, Integer roleId,
            Integer platform, String currencyName) {
        this.appId = appId;
        this.userId = userId;
        this.token = token;
        this.serverId = serverId;
        this.roleId = roleId;
        this.platform = platform;
        this.currencyName = currencyName;
    }
}
