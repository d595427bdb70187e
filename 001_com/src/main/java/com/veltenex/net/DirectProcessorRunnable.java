/*
 * Holds the dispatcher, the local processor and the message bytes and length.
 * CommandDispatcher.dispatch schedules it on LoopScheduler when its processor table has an entry
 * for the command.
 */
package com.veltenex.net;

import com.veltenex.protocol.ProtocolMarker;

final class DirectProcessorRunnable implements Runnable {
    final byte[] data;
    final CommandDispatcher dispatcher;
    final int length;
    /**
     * The dispatcher's table entry for the command, which is non-null when dispatch creates this
     * object.
     */
    final ProtocolMarker processor;

    DirectProcessorRunnable(CommandDispatcher commandDispatcher, ProtocolMarker protocolMarker, byte[] data, int length) {
        this.dispatcher = commandDispatcher;
        this.processor = protocolMarker;
        this.data = data;
        this.length = length;
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
