/*
 * Eagerly built singleton that maps command numbers 0 to 255 to CommandHandler entries.
 */
package com.veltenex.net;

public final class HandlerRegistry {

    private CommandHandler[] handlers;
    private static HandlerRegistry instance;

    public static HandlerRegistry getInstance() {
        return instance;
    }

    private HandlerRegistry() {
        this.handlers = new CommandHandler[256];
    }

    static {
        instance = new HandlerRegistry();
    }

    /**
     * cmd outside 0..255 throws ArrayIndexOutOfBoundsException, and an empty slot returns null.
     */
    public final CommandHandler getHandler(int cmd) {
        return handlers[cmd];
    }

}
