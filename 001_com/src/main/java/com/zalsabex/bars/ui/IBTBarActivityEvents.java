package com.zalsabex.bars.ui;

import com.veltenex.notify.bus.MainThreadListener;

/**
 * use this to register and un-register at the right time
 */
public interface IBTBarActivityEvents {
    /**
     * Each register should be matched by an unregister with the same key and the same listener
     * instance.
     */
    public void register(String key, MainThreadListener name);
    public void unregister(String key, MainThreadListener name);
}
