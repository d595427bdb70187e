package com.zalsabex.locationservice.location;

/**
 * Told by LocationPoller when the phone is shaken.
 */
public interface ShakeListener {
    void startShake();
}
