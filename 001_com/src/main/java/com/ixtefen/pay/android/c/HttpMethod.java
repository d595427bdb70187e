package com.ixtefen.pay.android.c;

/**
 * How a NetworkTask sends its params.
 */
public enum HttpMethod {
    GET,
    POST
}
