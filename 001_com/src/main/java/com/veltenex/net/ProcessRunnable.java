/*
 * A deferred call that CommandRouter.process schedules on LoopScheduler to hand one message to its
 * chosen sub command processor.
 */
package com.veltenex.net;

import com.veltenex.protocol.SubCommandProcessor;

final class ProcessRunnable implements Runnable {
    final byte[] data;

    final CommandRouter router;
    final int length;

    final SubCommandProcessor processor;

    ProcessRunnable(CommandRouter commandRouter, SubCommandProcessor subProcessor, byte[] payload, int len) {
        this.router = commandRouter;
        this.processor = subProcessor;
        this.data = payload;
        this.length = len;
    }

    // Skips the leading sub command byte
    @Override // java.lang.Runnable
    public final void run() {
        // Offset 1 and length - 1 exclude the sub command byte; for a 5-byte message, the
        // processor gets bytes 1..4 with length 4.
        this.processor.process(this.data, 1, this.length - 1);
    }
}
