package com.veltenex.log;

/**
 * Matcher implementation to match based on Equality. Subject to nullability
 */
final class EqualityMatcher implements Matcher2 {
    /**
     * Default matcher method.
     * @param a First argument to match against
     * @param b Second argument to match against
     * @return boolean check for equality.
     */
    @Override
    public final boolean isMatching(Object a, Object b) {
        return a.equals(b);
    }
}
