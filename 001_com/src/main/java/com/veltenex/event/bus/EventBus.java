package com.veltenex.event.bus;

import android.os.Looper;

import com.veltenex.event.handler.EventHandler;
import com.veltenex.loop.LoopScheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Key-based event bus: handlers register under a key and receive every event posted under it,
 * on the main thread (directly when posted there, otherwise through the main loop).
 */
public class EventBus {

	private static final EventBus INSTANCE = new EventBus();

	private final Map<String, List<EventHandler>> handlersByKey = new HashMap<String, List<EventHandler>>();

	public static EventBus getInstance() {
		return INSTANCE;
	}

	public static EventBus getDefault() {
		return INSTANCE;
	}

	public void register(String key, EventHandler handler) {
		if (key == null || handler == null) {
			return;
		}
		synchronized (handlersByKey) {
			List<EventHandler> handlers = handlersByKey.get(key);
			if (handlers == null) {
				handlers = new CopyOnWriteArrayList<EventHandler>();
				handlersByKey.put(key, handlers);
			}
			if (!handlers.contains(handler)) {
				handlers.add(handler);
			}
		}
	}

	public void unregister(String key, EventHandler handler) {
		synchronized (handlersByKey) {
			List<EventHandler> handlers = handlersByKey.get(key);
			if (handlers != null) {
				handlers.remove(handler);
				if (handlers.isEmpty()) {
					handlersByKey.remove(key);
				}
			}
		}
	}

	public void post(String key, final BaseEvent event) {
		final List<EventHandler> handlers;
		synchronized (handlersByKey) {
			handlers = handlersByKey.get(key);
		}
		if (handlers == null) {
			return;
		}
		for (final EventHandler handler : handlers) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				handler.onEvent(event);
			} else {
				LoopScheduler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						handler.onEvent(event);
					}
				});
			}
		}
	}

	public void fire(String key, BaseEvent event) {
		post(key, event);
	}
}
