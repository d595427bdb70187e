/*
 * Shows a toast when a join-bar answer on the network bus carries a known error code. The inner
 * handler filters the events, and the NetworkBusHandler wraps it so it can be placed on the bus
 * under "join_bar_received". register() and unregister() use the same key and the same wrapper
 * instance, so unregister() removes exactly what register() added.
 */
package com.zalsabex.bars.ui.actiondelegate;

import com.zalsabex.bars.logic.event.NetworkBusHandler;
import com.veltenex.notify.bus.EventBus2;
import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.core.BaseEventHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.manager.core.ToastManager;

public class BTBarToastActionDelegate
{
    /**
     * Ignores any event that is not a NetworkEvent, whose data is not an Integer, or whose error
     * code is 0.
     */
    EventHandler mJoinBarReceived = new BaseEventHandler()
    {

        @Override
        public void onEvent(BaseEvent paramBaseEvent)
        {
            if (paramBaseEvent != null && paramBaseEvent instanceof NetworkEvent)
            {
                NetworkEvent ne = (NetworkEvent) paramBaseEvent;
                if (ne.data != null && ne.data instanceof Integer)
                {
                    if (ne.getErrorCode() != 0)
                    {
                        // Error code 12 maps to the "number reached" string and 16 to "bar not
                        // found"; any other code leaves res at -1.
                        int res = -1;
                        switch (ne.getErrorCode())
                        {
                            case 12:
                                res = R.string.bt_bar_join_bar_number_reached;
                                break;
                            case 16:
                                res = R.string.label_bar_notification_bar_not_found;
                                break;
                            default:
                                break;
                        }
                        // res is still -1 for unmapped codes such as 5, so no toast is shown for
                        // them.
                        if (res > 0)
                            ToastManager.getInstance().showToast(res);
                    }
                }
            }
        }
    };
    /** The join answers come on the network bus, where the bar processors post them. */
    NetworkBusHandler mJoinBarAnswer = new NetworkBusHandler(mJoinBarReceived);

    public void register()
    {
        EventBus2.getNetworkBus().registerListener("join_bar_received", mJoinBarAnswer);
    }
    
    public void unregister()
    {
        EventBus2.getNetworkBus().unregisterListener("join_bar_received", mJoinBarAnswer);
    }
}
