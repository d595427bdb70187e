package com.veltenex.notify.bus;

import android.support.annotation.Nullable;

/**
 * The bus calls onRegister only when the listener is newly added under a key. Both checks run just
 * before onEvent, and the event may be null.
 */
public interface EventListener {
    /**
     * @return thread option .
     */
    ThreadOption getOption();

    /**
     * Called every after register an listener object .
     */
    void onRegister();

    /**
     * Called every after dismiss an listener object .
     */
    void onDismiss();

    /**
     * An listener object is valid only when you register more times than dismiss .
     *
     * @return True: valid .   False: invalid.
     */
    boolean isValid();

    /**
     * A way to detect if the listener and the event sender both work on the same request id session
     *
     * @param event The instance of BusEvent
     */
    boolean isRequestIdValid(@Nullable BusEvent event);

    /**
     * Will be called when EventBus2.post event
     *
     * @param event The instance of BusEvent
     */
    void onEvent(@Nullable BusEvent event);
}
