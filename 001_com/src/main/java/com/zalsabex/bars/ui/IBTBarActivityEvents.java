package com.zalsabex.bars.ui;

import com.veltenex.event.handler.EventHandler;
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
    /** The same for handlers of the key-based EventBus, which the older bar screens use. */
    public void register(String key, EventHandler handler);
    public void unregister(String key, EventHandler handler);
}
