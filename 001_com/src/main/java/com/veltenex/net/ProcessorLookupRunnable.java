/*
 * Carries the dispatcher, the HandlerRegistry handler and the message bytes and length.
 * CommandDispatcher schedules it on LoopScheduler when its own table has no processor for the
 * command.
 */
package com.veltenex.net;

final class ProcessorLookupRunnable implements Runnable {
    final byte[] data;
    final CommandDispatcher dispatcher;
    final int length;
    /**
     * The handler found in HandlerRegistry; dispatch creates this object only after checking that
     * the handler is non-null.
     */
    final CommandHandler processor;

    ProcessorLookupRunnable(CommandDispatcher commandDispatcher, CommandHandler commandProcessor, byte[] data, int length) {
        this.dispatcher = commandDispatcher;
        this.processor = commandProcessor;
        this.data = data;
        this.length = length;
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
