/*
 * Handles the payload of one command, given as buffer, offset and length.
 */
package com.veltenex.protocol;

public interface CommandHandler {
    int getCommand();

    void process(byte[] buffer, int offset, int length);
}
