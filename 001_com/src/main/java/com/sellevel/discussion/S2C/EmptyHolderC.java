/*
 * An empty package-private final class; it holds no state or behavior.
 */
package com.sellevel.discussion.S2C;

final class EmptyHolderC {

}
