/*
 * Connection lifecycle states, from connecting through connected, disconnected or failed.
 */
package com.ixtefen.android.talktalk.plugin.network;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    CONNECTION_FAIL
}
