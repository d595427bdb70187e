/*
 * Singleton that ties two network-bus listeners to the login session. The constructor subscribes
 * the instance to LogoutManager, so the first getInstance call attaches it.
 * registerNetworkListeners subscribes the connected and disconnected listeners to the
 * network-available and network-unavailable events. logout removes those same listener objects
 * again.
 */
package com.veltenex.chat;

import com.veltenex.manager.LogoutListener;
import com.veltenex.manager.LogoutManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;

public class NetworkStateManager implements LogoutListener {
    private static volatile NetworkStateManager instance = null;
    /**
     * Both listeners are created once per instance and reused, so unregister removes the same
     * objects that register added.
     */
    private EventListener networkAvailableListener = new ConnectedListener(this);
    private EventListener networkUnavailableListener = new DisconnectedListener(this);

    public static NetworkStateManager getInstance() {
        if (instance == null) {
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    instance = new NetworkStateManager();
                }
            }
        }
        return instance;
    }

    private NetworkStateManager() {
        LogoutManager.getInstance().addListener(this);
    }

    /**
     * Listeners are added only by this call; constructing the singleton does not subscribe them.
     */
    public final void registerNetworkListeners() {
        EventBus2.register("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.register("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);
    }

    @Override
    public void logout() {
        // These calls use the same event names, listeners and bus type as
        // registerNetworkListeners.
        EventBus2.unregister("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.unregister("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);
    }
}
