package com.veltenex.ui.control;

/**
 * Receives a value a picker sets, as text.
 */
public interface StringValueListener {
    void onValueSet(String value);
}
