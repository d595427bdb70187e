package com.zalsabex.bars.manager;

import com.zalsabex.bars.network.JoinBarRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Joins a bar for screens whose join listener is not registered for answers of its own.
 */
public final class BTJoinBarImpl {

    private static final BTJoinBarImpl INSTANCE = new BTJoinBarImpl();

    /** Every join's answer listener still waiting for its answer; the bus holds them only weakly. */
    private final Set<MainThreadListener> pendingListeners = new HashSet<MainThreadListener>();

    private BTJoinBarImpl() {
    }

    public static BTJoinBarImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a join request for the bar and hands its answer (join_bar_received under this
     * request's id) to onJoin once, on the main thread.
     */
    public void doJoin(int barId, final BTBarEventUISubscriber onJoin) {
        JoinBarRequest request = new JoinBarRequest(barId);
        final RequestId requestId = request.getId();
        onJoin.addRequestId(requestId);
        MainThreadListener joinListener = new MainThreadListener() {
            @Override
            public void onEvent(BusEvent event) {
                if (event instanceof CommandResult && requestId.equals(((CommandResult) event).mRequestId)) {
                    EventBus2.unregister("join_bar_received", this, BusType.NETWORK_BUS);
                    pendingListeners.remove(this);
                    onJoin.onEvent(event);
                }
            }
        };
        pendingListeners.add(joinListener);
        EventBus2.register("join_bar_received", joinListener, BusType.NETWORK_BUS);
        request.start();
    }
}
