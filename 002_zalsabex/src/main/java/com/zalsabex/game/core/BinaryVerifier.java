/*
 * Declares one method that takes a byte array and returns a boolean.
 */
package com.zalsabex.game.core;

public interface BinaryVerifier {
    boolean verify(byte[] binary);
}
