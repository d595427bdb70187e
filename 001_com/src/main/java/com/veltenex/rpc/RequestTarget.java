package com.veltenex.rpc;

/**
 * Where the reply to a request goes: the request id a sender tags its request with, so that the
 * matching reply reaches it.
 */
public interface RequestTarget {
    int getRequestId();
}
