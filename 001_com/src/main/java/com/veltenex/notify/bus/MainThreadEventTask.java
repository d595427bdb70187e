/*
 * Runnable queued on LoopScheduler for MAIN_THREAD listeners. When it runs, it delivers its event
 * only if the listener is still valid and accepts the request id.
 */
package com.veltenex.notify.bus;

final class MainThreadEventTask implements Runnable {

    final EventListener listener;
    final BusEvent event;
    final EventBus2 outer;

    MainThreadEventTask(EventBus2 outer, EventListener listener, BusEvent event) {
        this.outer = outer;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        if (listener.isValid() && listener.isRequestIdValid(event)) {
            listener.onEvent(event);
        }
    }
}
