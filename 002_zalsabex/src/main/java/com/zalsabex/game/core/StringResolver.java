/*
 * Declares mapping one string path to a resolved string.
 */
package com.zalsabex.game.core;

public interface StringResolver {
    String resolveString(String path);
}
