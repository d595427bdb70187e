/*
 * Continuation that runs on the UI thread after each drain pass. When the pass reports both queues
 * empty, it stops the service; otherwise it starts the service again for another pass.
 */
package com.veltenex.taskqueue;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.app.AppContext;

final class DeliveryResultHandler implements Continuation {
    final TaskDeliveryService service;

    DeliveryResultHandler(TaskDeliveryService service) {
        this.service = service;
    }

    @Override
    public final Object then(Task task) {

        if (task.isCompleted()) {
            if ((Boolean) task.getResult()) {
                service.stopSelf();
            } else {
                Intent intent = new Intent(AppContext.getApplication(), TaskDeliveryService.class);
                // Without this extra, onStartCommand schedules no drain pass.
                intent.putExtra("new_task", true);
                AppContext.getApplication().startService(intent);
            }
        }

        return null;
    }
}
