package com.veltenex.log;

/**
 * Mimics the functional programming predicate
 * Testing a generic item of type T against the predicate implementation
 */
public interface Predicate<T> {
    /**
     * Test the parameter against the implementation
     * @param elem T of generic type to test.
     * @return true to include T within matched result set.
     */
    boolean shouldInclude(T elem);
}
