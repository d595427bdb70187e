/*
 * Declares a package-private final class whose body has no members.
 */
package com.sellevel.discussion.S2C;

final class EmptyHolderD {


}
