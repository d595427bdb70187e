/*
 * Holds one shared single-thread executor, so submitted tasks run one at a time in the order they
 * were submitted.
 */
package com.zalsabex.liveshow;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static Executor executor = Executors.newSingleThreadExecutor();
}
