package com.zalsabex.bars.network;

import com.zalsabex.bars.logic.event.NetworkBusHandler;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.data.RequestId;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.loop.BackgroundLoop;
import com.veltenex.loop.LoopHandler;
import com.veltenex.model.PasswordModel;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.util.Log2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TCPBarNetworkRequest extends TCPNetworkRequest {

	/**
	 * Not used: putContext keeps the contexts in TCPBarRequest's map.
	 */
	static ConcurrentHashMap<PasswordModel, Object> contexts = new ConcurrentHashMap<PasswordModel, Object>();
	EventHandler callback = null;
	EventHandler subscriber;
	NetworkBusHandler answerListener;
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
	 * A null key or context is ignored. The contexts are kept where the registered bar processors
	 * look them up (TCPBarRequest), under the same request id.
	 */
	public static void putContext(final PasswordModel key, Object context) {
		if (key != null && context != null) {
			TCPBarRequest.putContext(new RequestId(key.getId()), context);
		}
	}
	
	/**
	 * Returns null when the context has already expired or was taken.
	 */
	public static Object removeContext(PasswordModel key) {
		return TCPBarRequest.removeContext(new RequestId(key.getId()));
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
	 * subscriber must filter by request id. The answers come on the network bus, where the
	 * registered bar processors post them.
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
						EventBus2.getNetworkBus().unregisterListener(getResponseEvent(), answerListener);
					}
				}
			};
			answerListener = new NetworkBusHandler(subscriber);
			EventBus2.getNetworkBus().registerListener(getResponseEvent(), answerListener);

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
