/*
 * Base activity that registers bus listeners on behalf of its screens and keeps pairs of event
 * name and listener, so onDestroy can remove whatever is left. A MainThreadListener goes on the
 * network bus. An EventHandler goes on the key-based EventBus and also, wrapped in a
 * NetworkBusHandler, on the network bus, and the handler form of unregister takes off both.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkBusHandler;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.manager.ChatHeadManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks bus subscriptions and unregisters the remaining ones when the activity is destroyed. A
 * handler hears its event on the EventBus, where the screens post to each other, and on the network
 * bus, where the bar processors post the server's answers.
 */
public class BTBarBaseActivity extends BBBaseActionActivity implements IBTBarActivityEvents {
    /**
     * Network-bus listeners registered through this activity, NetworkBusHandler wrappers included,
     * as (event name, listener) pairs.
     */
    private List<Pair<String, MainThreadListener>> subscribers;
    private List<Pair<String, EventHandler>> handlers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so register calls made during the superclass's creation
        // find the list.
        subscribers = new ArrayList<>();
        super.onCreate(savedInstanceState);
        ChatHeadManager.setChatHeadShown(true);
    }

    @Override
    public void register(String eventName, MainThreadListener subscriber) {
        EventBus2.getNetworkBus().registerListener(eventName, subscriber);
        subscribers.add(new Pair<>(eventName, subscriber));
    }

    @Override
    public void unregister(String eventName, MainThreadListener subscriber) {
        EventBus2.getNetworkBus().unregisterListener(eventName, subscriber);
        // Finds the first pair whose name is equal and whose listener is the same instance. If
        // nothing matches, i ends up equal to the list size.
        int i = 0;
        for (Pair<String, MainThreadListener> s : subscribers) {
            if (s.first.equals(eventName) && subscriber == s.second) {
                break;
            }
            i++;
        }
        // Removes only a pair that was found, and only one copy if the same pair was registered
        // twice.
        if (i < subscribers.size() && !subscribers.isEmpty()) {
            subscribers.remove(i);
        }
    }

    @Override
    public void register(String eventName, EventHandler handler) {
        // The handler is recorded here and also registered on the network bus through a wrapper.
        // That wrapper goes into subscribers by way of the listener form of register.
        EventBus.getInstance().register(eventName, handler);
        handlers.add(new Pair<>(eventName, handler));
        register(eventName, new NetworkBusHandler(handler));
    }

    @Override
    public void unregister(String eventName, EventHandler handler) {
        EventBus.getInstance().unregister(eventName, handler);
        // The wrapper is found by comparing the handler it holds by identity. Its removal goes
        // through the listener form of unregister, so it also leaves the network bus.
        for (int i = 0; i < subscribers.size(); i++) {
            MainThreadListener subscriber = subscribers.get(i).second;
            if (subscribers.get(i).first.equals(eventName) && subscriber instanceof NetworkBusHandler
                    && ((NetworkBusHandler) subscriber).getHandler() == handler) {
                unregister(eventName, subscriber);
                break;
            }
        }
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).first.equals(eventName) && handlers.get(i).second == handler) {
                handlers.remove(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Everything still recorded is removed from both buses. Pairs already removed by
        // unregister are not in the lists, so they are not removed twice.
        for (Pair<String, MainThreadListener> p : subscribers) {
            EventBus2.getNetworkBus().unregisterListener(p.first, p.second);
        }
        for (Pair<String, EventHandler> p : handlers) {
            EventBus.getInstance().unregister(p.first, p.second);
        }
    }
}
