package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

/**
 * Hands an answer of the registered bar processors, which come on the network bus, to a handler of
 * the older bar screens, as the NetworkEvent (request id, error code, data) those handlers read (a
 * thread's answer as their ThreadEvent, with its bar and thread ids);
 * any other event reaches the handler with its data.
 */
public final class NetworkBusHandler extends MainThreadListener {

    final EventHandler handler;

    public NetworkBusHandler(EventHandler handler) {
        this.handler = handler;
    }

    public EventHandler getHandler() {
        return handler;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof CommandResult) {
            CommandResult result = (CommandResult) event;
            PasswordModel requestId = result.mRequestId == null ? null : new PasswordModel(result.mRequestId.getId());
            if (event instanceof com.zalsabex.bars.event.ThreadEvent) {
                // a thread's answer keeps its bar and thread ids, which its handlers read
                com.zalsabex.bars.event.ThreadEvent thread = (com.zalsabex.bars.event.ThreadEvent) event;
                handler.onEvent(new ThreadEvent(requestId, thread.barId, thread.threadId));
                return;
            }
            handler.onEvent(new NetworkEvent(requestId, result.mResultCode, result.data));
        } else {
            handler.onEvent(new BaseEvent(event == null ? null : event.data));
        }
    }
}
