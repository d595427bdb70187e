/*
 * Lazily created singleton with no state; its static low-memory hook only writes a debug log line.
 */
package com.veltenex.manager;

import com.veltenex.log.Logger;

public final class MemoryTrimmer {

    private static MemoryTrimmer instance = null;

    public static MemoryTrimmer getInstance() {
        if (instance == null) {
            instance = new MemoryTrimmer();
        }
        return instance;
    }

    private MemoryTrimmer() {
    };

    public static void onLowMemory() {

        Logger.debug("onLowMemory called");
    }
}
