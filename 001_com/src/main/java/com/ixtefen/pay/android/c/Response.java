package com.ixtefen.pay.android.c;

final class Response {

    /**
     * Indicates if time-out occurred.
     */
    public final boolean timedOut;
    /**
     * The response body, or an empty string if there is none.
     */
    public final String body;

    /**
     * When timedOut is true, the body is always the empty string.
     */
    Response(String result, boolean timedOut) {
        this.body = result;
        this.timedOut = timedOut;
    }

}
