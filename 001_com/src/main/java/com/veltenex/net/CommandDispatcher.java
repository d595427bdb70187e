/*
 * A process-wide singleton that routes an incoming command number and its bytes to a handler and
 * schedules the work on LoopScheduler. An entry in its own 256-slot processor table takes
 * precedence. Otherwise the HandlerRegistry handler for the command is used, provided the data is
 * non-empty.
 */
package com.veltenex.net;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ProtocolMarker;

public final class CommandDispatcher {
    private static CommandDispatcher INSTANCE = new CommandDispatcher();
    /**
     * Indexed directly by command, so dispatch needs 0 <= command < 256 or it throws
     * ArrayIndexOutOfBoundsException.
     */
    private ProtocolMarker[] processors = new ProtocolMarker[256];

    private CommandDispatcher() {
    }

    public static CommandDispatcher getInstance() {
        return INSTANCE;
    }

    public final void dispatch(int command, byte[] data, int length) {
        if (this.processors[command] == null) {
            // No local processor: fall back to the handler registered for this command
            CommandHandler handler = HandlerRegistry.getInstance().getHandler(command);
            if (handler == null) {
                Logger.error("No Processor for command:%d", Integer.valueOf(command));
            } else if (data == null || data.length == 0) {
                // This is fatal only in debug mode; otherwise the message is dropped without a
                // log.
                if (SignatureVerifier.debugMode) {
                    throw new RuntimeException("FATAL-SERVER-ERROR unable to get the sub command " + command);
                }
            } else {
                LoopScheduler.getInstance().schedule(new ProcessorLookupRunnable(this, handler, data, length));
            }
        } else {
            LoopScheduler.getInstance().schedule(new DirectProcessorRunnable(this, this.processors[command], data, length));
        }
    }
}
