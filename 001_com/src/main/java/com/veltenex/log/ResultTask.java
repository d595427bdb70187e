/*
 * Runnable base that stores one result object; isSet tells a result set to null apart from one
 * never set.
 */
package com.veltenex.log;

public abstract class ResultTask implements Runnable {
    private Object value;

    private boolean isValueSet = false;

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
        isValueSet = true;
    }

    public final boolean isSet() {
        return isValueSet;
    }
}
