/*
 * Holds one process-wide int id in a volatile field, with zero meaning none: callers set it, clear
 * it only if it still equals the id they hold, and test it for a match.
 */
package com.veltenex.manager;

public class ActiveIdHolder {
    private static volatile ActiveIdHolder instance = new ActiveIdHolder();
    private volatile int value;

    public static ActiveIdHolder getInstance() {
        if (instance == null) {
            synchronized (ActiveIdHolder.class) {
                if (instance == null) {
                    instance = new ActiveIdHolder();
                }
            }
        }
        return instance;
    }

    private ActiveIdHolder() {
        value = 0;
    }
	
    public final int getValue() {
        return value;
    }

    public final void setValue(int i) {
        value = i;
    }

    public final void clearIfEquals(int i) {
        if (value == i) {
            value = 0;
        }
    }

    public final boolean matches(int i) {
        // Zero never matches, so matches(0) is false even while nothing is set.
        return value != 0 && value == i;
    }
}
