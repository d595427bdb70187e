package com.ixtefen.pay.android.c;

/**
 * NetworkTask calls exactly one of these from onPostExecute.
 */
public interface ResultListener {

    /**
     * Called when the result is received.
     */
    void onResultObtained(String result);

    /**
     * Called on timeout.
     */
    void onTimeout();

}
