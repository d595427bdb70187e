/*
 * Declares an empty package-private final class with nothing declared inside it.
 */
package com.sellevel.discussion.local;

final class UnusedPlaceholderF {}
