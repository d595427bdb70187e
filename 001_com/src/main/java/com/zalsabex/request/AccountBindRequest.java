package com.zalsabex.request;

/** A request to bind a third-party account (provider, its user id and token) to this user. */
public class AccountBindRequest {
    public String platform;
    public String userId;
    public String token;
}
