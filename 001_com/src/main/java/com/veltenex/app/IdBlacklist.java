package com.veltenex.app;

/**
 * Prefixes and words a user-chosen ID may not contain.
 */
public final class IdBlacklist {
    public static final String[] prefixes = {"admin", "system", "official"};
    public static final String[] keywords = {"admin", "support", "zalsabex"};

    private IdBlacklist() {
    }
}
