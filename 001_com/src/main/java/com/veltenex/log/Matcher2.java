package com.veltenex.log;

/**
 * 2 Object Matcher to perform data matching
 */
public interface Matcher2<T, K> {
    /**
     * Default method to match 2 objects to perform other logic
     * @param a T First argument to match against
     * @param b K Second argument to match against
     * @return boolean from matching results.
     */
    boolean isMatching(T a, K b);
}
