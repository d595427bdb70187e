/*
 * A base activity that lets subclasses listen to named events from two buses through one listener
 * type. For each registration, register subscribes the listener on the network bus and also wraps
 * it in a forwarder on the EventBus. It records both so that unregister and onDestroy can detach
 * them again.
 */
package com.zalsabex.club.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTClubBaseActivity extends BBBaseActionActivity
{
    /**
     * Each pair holds the event name and listener passed to register, in registration order;
     * unregister removes one matching pair.
     */
    List<Pair<String, EventListener>> subscribers;
    /** What the club processors post on the EventBus, handed on to the listener of the same event. */
    List<Pair<EventListener, EventHandler>> forwarders;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Both lists are created before the parent's onCreate, so any register call made from
        // there finds them non-null.
        subscribers = new ArrayList<Pair<String, EventListener>>();
        forwarders = new ArrayList<Pair<EventListener, EventHandler>>();
        super.onCreate(savedInstanceState);
    }

    public void register(final String event, final EventListener listener)
    {
        EventBus2.getNetworkBus().registerListener(event, listener);
        subscribers.add(new Pair<String, EventListener>(event, listener));
        // The forwarder turns an EventBus BaseEvent into a BusEvent. It copies the data and stamps
        // the registered event name into what, so the listener sees one shape from either bus. A
        // null post is passed on as a BusEvent with null data.
        EventHandler forwarder = new EventHandler() {
            @Override
            public void onEvent(BaseEvent posted) {
                BusEvent busEvent = new BusEvent(posted == null ? null : posted.data);
                busEvent.what = event;
                listener.onEvent(busEvent);
            }
        };
        EventBus.getInstance().register(event, forwarder);
        forwarders.add(new Pair<EventListener, EventHandler>(listener, forwarder));
    }

    public void unregister(String event, EventListener listener)
    {
        EventBus2.getNetworkBus().unregisterListener(event, listener);
        // Every forwarder paired with this listener is detached from this event name, matched by
        // identity rather than equals.
        for (Pair<EventListener, EventHandler> pair : forwarders) {
            if (pair.first == listener) {
                EventBus.getInstance().unregister(event, pair.second);
            }
        }
        // Finds the first pair with an equal event name and the same listener instance. If none
        // matches, i ends equal to the list size and nothing is removed.
        int i = 0;
        for (Pair<String, EventListener> pair: subscribers) {
            if (pair.first.equals(event) && listener == pair.second) {
                break;
            }
            i++;
        }
        if (i < subscribers.size() && !subscribers.isEmpty()) {
            subscribers.remove(i);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Detaches every recorded listener from both buses, so none of them outlives the activity.
        super.onDestroy();
        for (Pair<String, EventListener> pair: subscribers)
        {
            EventBus2.getNetworkBus().unregisterListener(pair.first, pair.second);
            for (Pair<EventListener, EventHandler> forwarder : forwarders) {
                if (forwarder.first == pair.second) {
                    EventBus.getInstance().unregister(pair.first, forwarder.second);
                }
            }
        }
    }
}
