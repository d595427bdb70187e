package com.zalsabex.bars.ui.widgets;

/**
 * The thread image loads' pause switch: while paused (a list is flung), loads wait on the lock
 * until it is lifted.
 */
public final class BTBarThreadImageManager {
    private static final Object PAUSE_WORK_LOCK = new Object();
    private static boolean sPauseWork;

    private BTBarThreadImageManager() {
    }

    public static Object getPauseWorkLock() {
        return PAUSE_WORK_LOCK;
    }

    public static boolean getPauseWork() {
        return sPauseWork;
    }
}
