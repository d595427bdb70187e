/*
 * Callable that runs one drainQueue pass on the service's executor and returns whether the queues
 * ended empty.
 */
package com.veltenex.taskqueue;

import java.util.concurrent.Callable;

final class DeliveryTask implements Callable {
    final TaskDeliveryService service;

    DeliveryTask( TaskDeliveryService service) {
        this.service = service;
    }

    public final Object call() {
        return service.drainQueue();
    }
}
