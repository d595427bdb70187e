/*
 * Returns microseconds since the first elapsedMicros call. That first call records System.nanoTime
 * under a class lock and returns 0; afterwards the volatile check skips the lock.
 */
package com.ixtefen.rtmp_client;

public class MonotonicClock {
    private static volatile long startNanos = -1L;

    public MonotonicClock() {
    }

    public static long elapsedMicros() {
        if (startNanos < 0L) {
            synchronized(MonotonicClock.class) {
                if (startNanos < 0L) {
                    startNanos = System.nanoTime();
                    return 0L;
                }
            }
        }

        return (System.nanoTime() - startNanos) / 1000L;
    }
}
