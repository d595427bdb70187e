package com.veltenex.notify.bus;

/**
 * EventBus2 types
 */
public enum BusType {
    /**
     * Network events in this type.
     */
    NETWORK_BUS,

    /**
     * UI events in this type.
     */
    UI_BUS,
}
