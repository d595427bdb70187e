package com.zalsabex.bars.ui;

import android.os.Bundle;
import android.util.Pair;

import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.ArrayList;
import java.util.List;

public class BTBarBaseActivity extends BBBaseActionActivity implements IBTBarActivityEvents
{
	List<Pair<String, EventHandler>> subscribers;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		subscribers = new ArrayList<Pair<String, EventHandler>>();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void register(String eventName, EventHandler eventHandler)
	{
		EventBus.getInstance().register(eventName, eventHandler);
		subscribers.add(new Pair<String, EventHandler>(eventName, eventHandler));
	}
	
	@Override
	public void unregister(String eventName, EventHandler eventHandler)
	{
		EventBus.getInstance().unregister(eventName, eventHandler);
		int i = 0;
		for(Pair<String, EventHandler> p : subscribers)
		{
			if(p.first.equals(eventName) && eventHandler==p.second)
			{
				break;
			}
			i++;
		}
		if(i < subscribers.size() && !subscribers.isEmpty())
		{
			subscribers.remove(i);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		for (Pair<String, EventHandler> pair : subscribers)
		{
			EventBus.getInstance().unregister(pair.first, pair.second);
		}
	}
}
