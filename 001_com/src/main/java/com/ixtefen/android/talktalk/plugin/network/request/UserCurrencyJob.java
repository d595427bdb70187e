/*
 * Sends a currency request as command 85, either at once or after a delay.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.talktalk.plugin.network.request2.PacketSender;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;

import bolts.Continuation;
import bolts.Task;

public final class UserCurrencyJob extends PacketSender {
    UserCurrencyRequest request;
    private long taskId = 0L;

    public UserCurrencyJob(UserCurrencyRequest req, long taskId) {
        this.request = req;
        this.taskId = taskId;
    }

    @Override
    public void execute()
    {
        // taskId serves as the delay in milliseconds passed to Task.delay: 0 sends right away,
        // while 500 sends from the continuation about 500 ms later.
        if (taskId == 0) {
            super.send(85, request);
        } else {
            Task.delay(taskId).continueWith(new Continuation(){
                @Override
                public Object then(Task task) {
                    send(85, request);
                    return null;
                }
            });
        }
    }
}
