/*
 * Runnable that delivers one BusEvent to one EventListener. It checks validity and request id when
 * it runs rather than when posted, so listeners dismissed in between are skipped.
 */
package com.veltenex.notify.bus;

import android.support.annotation.NonNull;

final class AnyThreadEventTask implements Runnable {

    private final EventListener listener;
    private final BusEvent event;

    AnyThreadEventTask(@NonNull EventListener listener, @NonNull BusEvent event) {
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
