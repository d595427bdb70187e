package com.zalsabex.sdk.networking;

/**
 * One name-value pair of an HTTP query or form body.
 */
public final class HttpParam {
    public final String name;
    public final String value;

    public HttpParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
