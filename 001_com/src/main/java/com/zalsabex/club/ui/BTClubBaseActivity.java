package com.zalsabex.club.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.EventListener;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTClubBaseActivity extends BBBaseActionActivity
{
    List<Pair<String, EventListener>> subscribers;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The list is created before super.onCreate, so a register call made during the parent's
        // onCreate finds it ready.
        subscribers = new ArrayList<Pair<String, EventListener>>();
        super.onCreate(savedInstanceState);
    }

    public void register(String event, EventListener listener)
    {
        EventBus2.getNetworkBus().registerListener(event, listener);
        subscribers.add(new Pair<String, EventListener>(event, listener));
    }

    public void unregister(String event, EventListener listener)
    {
        EventBus2.getNetworkBus().unregisterListener(event, listener);
        int i = 0;
        for (Pair<String, EventListener> pair: subscribers) {
            if (pair.first.equals(event) && listener == pair.second) {
                break;
            }
            i++;
        }
        // When no pair matches, i ends equal to the list size and nothing is removed. Only the
        // first matching pair is dropped.
        if (i < subscribers.size() && !subscribers.isEmpty()) {
            subscribers.remove(i);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Every listener still recorded is taken off the network bus when the activity is
        // destroyed.
        for (Pair<String, EventListener> pair: subscribers)
        {
            EventBus2.getNetworkBus().unregisterListener(pair.first, pair.second);
        }
    }
}
