package com.zalsabex.game.data;

/**
 * Outcome of a game data or network request, handed to DataCallback and DataRefreshListener.
 */
public enum ResponseCode {
    SUCCESS,
    OPERATION_RUNNING,
    NO_CONNECTION,
    NETWORK_TIMEOUT,
    LOGIC_ERROR,
    ERROR_UNKNOWN
}
