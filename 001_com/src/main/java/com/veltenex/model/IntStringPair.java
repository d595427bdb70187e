package com.veltenex.model;

/**
 * Plain mutable holder of a key and a value; neither field is validated.
 */
public final class IntStringPair {
    public int key;
    public String value;
}
