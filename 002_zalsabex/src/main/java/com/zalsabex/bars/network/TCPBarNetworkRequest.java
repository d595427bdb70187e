package com.zalsabex.bars.network;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.LoopHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TCPBarNetworkRequest extends TCPNetworkRequest {

	/**
	 * Shared across all requests. Entries are keyed by request id and dropped 10000 ms after
	 * putContext.
	 */
	static ConcurrentHashMap<PasswordModel, Object> contexts = new ConcurrentHashMap<PasswordModel, Object>();
	EventHandler callback = null;
	EventHandler subscriber;
	Runnable timeoutCallback;

	protected TCPBarNetworkRequest() {
		super();
	}
	
	protected TCPBarNetworkRequest(PasswordModel reqId) {
		super(reqId);
	}

	protected TCPBarNetworkRequest(PasswordModel reqId, EventHandler callback) {
		super(reqId);
		this.callback = callback;
	}

	/**
	 * 
	 * @param callback
	 *            callback must have PasswordModel requestId field
	 */
	protected TCPBarNetworkRequest(EventHandler callback) {
		super();
		if (callback != null)
			this.callback = callback;
	}
	
	/**
	 * A null key or context is ignored.
	 */
	public static void putContext(final PasswordModel key, Object context) {
		if (key != null && context != null) {
			contexts.put(key, context);
			// drop the context again after the timeout
			BackgroundLoop.getInstance().postDelayed(new Runnable() {
				@Override
				public void run() {
					removeContext(key);
				}
			}, 10000);
		}
	}
	
	/**
	 * Returns null when the context has already expired or was taken.
	 */
	public static Object removeContext(PasswordModel key) {
		Object ret = contexts.get(key);
		if (ret != null) {
			contexts.remove(key);
		}
		return ret;
	}

	
	@Override
	protected boolean startRequest() {
		// The subscriber is registered before sending, so a fast reply is not missed.
		prepareCallback();
		return super.startRequest();
	}
	
	protected String getResponseEvent() {
		return "";
	}
	
	/**
	 * Only used when a callback was given. All requests of a type share one event name, so the
	 * subscriber must filter by request id.
	 */
	protected void prepareCallback() {
		if (callback != null) {
			subscriber = new EventHandler() {
				@Override
				public void onEvent(BaseEvent msg) {
					NetworkEvent event = (NetworkEvent) msg;
					
					PasswordModel id = event.mRequestId;
					if (getId().equals(id)) {
						if (callback != null) {
							callback.onEvent(msg);
							// The callback is cleared after the first matching event, so it runs
							// at most once.
							callback = null;
						} else {
							Log2.error("callback is null, event=" + getResponseEvent());
						}
						if (timeoutCallback != null) {
							LoopHandler.getInstance().removeCallbacks(timeoutCallback);
						}
						EventBus.getInstance().unregister(getResponseEvent(), subscriber);
					}
				}
			};
			EventBus.getInstance().register(getResponseEvent(), subscriber);

			// If no matching reply comes within 10000 ms, the request is reported as failed by id.
			// A reply removes this timer first.
			timeoutCallback = new Runnable() {
				@Override
				public void run() {
					BarPostThreadCommentHelper.onRequestError(getId());
				}
			};
			LoopHandler.getInstance().postDelayed(timeoutCallback, 10000);
		}
	}
	
}
