/*
 * A base for handlers of one main command that fan out to sub command processors. The first byte
 * of each message is the sub command. It is looked up in a 256-entry table, and the processor runs
 * on LoopScheduler through ProcessRunnable, which strips that byte. A second table maps the same
 * leading byte to timeout listeners, which onTimeout feeds. Processors must be registered before
 * their messages arrive.
 */
package com.veltenex.net;

import com.renvemex.network.dispatch.CommandHandler;
import com.renvemex.network.dispatch.TimeoutHandler;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.protocol.SubCommandProcessor;

import java.util.Arrays;

public abstract class CommandRouter implements TimeoutHandler, CommandHandler {
    protected TimeoutListener[] m_timeout_processors;
    protected SubCommandProcessor[] m_processor;

    public CommandRouter() {
        // 256 slots cover every unsigned byte value, so a masked data[0] always indexes in range.
        this.m_processor = new SubCommandProcessor[256];
        this.m_timeout_processors = new TimeoutListener[256];
    }

    @Override
    public int getMainCommand() {
        return getCommand();
    }

    // The first byte of the data selects the sub command processor
    @Override
    public void process(byte[] data, int len)
    {
        // Masking makes the signed byte 0..255; for example, byte -1 (0xFF) selects slot 255. data
        // must hold at least one byte.
        int i = data[0] & 0xff;
        SubCommandProcessor subProcessor = this.m_processor[i];
        if (subProcessor == null) {
            Logger.error("Can not get the sub command:%d, may be you forget to register such processor?", Integer.valueOf(i));
            return;
        }
        Logger.debug("Call processor " + subProcessor.getClass().getName());
        // The whole buffer and len are passed on; ProcessRunnable skips the sub command byte when
        // it runs.
        LoopScheduler.getInstance().schedule(new ProcessRunnable(this, subProcessor, data, len));
    }

    public void registerCommand(SubCommandProcessor processor) {
        // The processor's own command picks its slot; a value outside 0..255 throws.
        int i = processor.getCommand();
        // The first registration wins; a duplicate is logged and ignored, not replaced.
        if (this.m_processor[i] != null) {
            Logger.error("Can not register the duplicate sub command:%d", Integer.valueOf(i));
        } else {
            this.m_processor[i] = processor;
        }
    }

    public void registerTimeoutCommand(TimeoutListener timeoutCommand) {
        // Timeout listeners are keyed by their error command, which is matched against the first
        // byte of a timed-out message.
        int i = timeoutCommand.getErrorCommand();
        if (this.m_timeout_processors[i] != null) {
            Logger.error("Can not register the duplicate sub command:%d", Integer.valueOf(i));
        } else {
            this.m_timeout_processors[i] = timeoutCommand;
        }
    }

    @Override
    public void onTimeout(byte[] data, int len) {
        // This is the same unsigned-byte lookup as process. A byte with no listener drops the
        // timeout silently.
        TimeoutListener subMessage = this.m_timeout_processors[255 & data[0]];
        if (subMessage != null) {
            // Keeps bytes 1..len-1; for example, len 5 gives a 4-byte payload. A len of 0 throws
            // IllegalArgumentException, and a len past data.length pads with zero bytes.
            byte[] payload = Arrays.copyOfRange(data, 1, len);
            subMessage.processTimeout(payload, payload.length);
        }
    }
}
