/*
 * Image-capable base activity that puts network-bus listeners on through register and records each
 * (event name, listener) pair. unregister removes one matching pair, and onDestroy takes every
 * listener still recorded off the network bus.
 */
package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseImageActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks bus subscriptions and unregisters the remaining ones when the activity is destroyed.
 */
public class BTBarBaseImageActivity extends BBBaseImageActionActivity {
    private List<Pair<String, MainThreadListener>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list is created before super.onCreate, so registration during the superclass's
        // creation has somewhere to record into.
        subscribers = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    public void register(String eventName, MainThreadListener subscriber) {
        EventBus2.getNetworkBus().registerListener(eventName, subscriber);
        subscribers.add(new Pair<String, MainThreadListener>(eventName, subscriber));
    }

    public void unregister(String eventName, MainThreadListener subscriber) {
        EventBus2.getNetworkBus().unregisterListener(eventName, subscriber);
        // Stops at the first pair with an equal name and the same listener instance. If nothing
        // matches, the loop leaves i equal to the list size.
        int i = 0;
        for (Pair<String, MainThreadListener> s :
                subscribers) {
            if (s.first.equals(eventName)) {
                if (subscriber == s.second) {
                    break;
                }
            }
            i++;
        }
        // Removes a pair only when a match was found; a listener registered twice keeps its second
        // pair.
        if (i < subscribers.size()) {
            subscribers.remove(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only listeners still in the list are removed here, so one already removed by unregister
        // is not removed again.
        for (Pair<String, MainThreadListener> p :
                subscribers) {
            EventBus2.getNetworkBus().unregisterListener(p.first, p.second);
        }
    }
}
