/*
 * Adds a request-and-reply wait on top of PacketSender. executeBlocking registers the subclass's
 * listener on EventBus2, calls execute, then waits on a one-shot CountDownLatch until a listener
 * calls release or getTimeoutSeconds elapses. The listener is always unregistered afterwards.
 */
package com.ixtefen.android.talktalk.plugin.network.request2;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.veltenex.log.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingRequest extends PacketSender {

    /**
     * Created with a count of one and never reset, so after the first release any later wait on
     * the same object returns at once.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    protected abstract EventReceiver getListener();

    protected long getTimeoutSeconds() {
        return 10L;
    }

    // Registers the listener, sends the request and waits until the reply arrives or the timeout passes.
    protected final void executeBlocking() {
        EventReceiver receiver = getListener();
        // Registering before execute means a reply that arrives while the request is still being
        // sent still reaches the listener.
        EventBus2.register(receiver);
        execute();
        try {
            // The boolean returned by await is ignored, so a timeout looks the same as a reply;
            // callers tell the two apart by whether the listener filled their result field.
            latch.await(getTimeoutSeconds(), TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.e(e);
            // Restores the interrupt flag that await cleared, so callers further up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
        } finally {
            EventBus2.unregister(receiver);
        }
    }

    public final void release() {
        latch.countDown();
    }
}
