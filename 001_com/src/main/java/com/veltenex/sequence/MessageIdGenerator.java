package com.veltenex.sequence;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of messages made on this device: strictly increasing within the process, seeded with the
 * clock so ids of a later run stay above those of an earlier one.
 */
public final class MessageIdGenerator {

    private static final MessageIdGenerator INSTANCE = new MessageIdGenerator();

    private final AtomicLong last = new AtomicLong(System.currentTimeMillis());

    public static MessageIdGenerator getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return last.incrementAndGet();
    }

    public long next() {
        return nextId();
    }
}
