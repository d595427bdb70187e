package com.zalsabex.auth;

/**
 * The account, token and user id a login request event carries; the registration screen turns
 * them into the login session.
 */
public final class LoginCredentials {
    public String account;
    public String token;
    public String userId;
}
