package com.ixtefen.android.eventbus;

import android.support.v4.util.ArrayMap;

/**
 * An event with a name and extras, posted through the EventBus2 to the receivers
 * registered for its name.
 */
public final class Event2 {
    private String name;
    private ArrayMap<String, Object> extras = new ArrayMap<>();

    public Event2(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /**
     * Add an Object value to the extras of this event, replacing any existing
     * value for the given key.
     *
     * @param key   a String, or null
     * @param value an Object, or null
     */
    public final void put(String key, Object value) {
        extras.put(key, value);
    }

    public final String getString(String key, String defaultValue) {
        Object value = extras.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return (String) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public final Object get(String key) {
        return extras.get(key);
    }

    public final int getInt(String key, int defaultValue) {
        Object value = extras.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return (Integer) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

}
