/*
 * Empty interface whose instances HandlerRegistry keeps in a 256-slot table indexed by command
 * number.
 */
package com.veltenex.net;

public interface CommandHandler {
}
