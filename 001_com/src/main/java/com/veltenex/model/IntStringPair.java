package com.veltenex.model;

/**
 * Plain mutable holder of a code and a text; neither field is validated.
 */
public final class IntStringPair {
    public int key;
    public String value;
}
