/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.sellevel.discussion.S2C;

final class EmptyHolderA {
}
