package com.renvemex.network.dispatch;

import com.renvemex.network.client.connection.NativeConnection;
import com.renvemex.network.log.NetLog;
import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.protocol.RequestMode;
import com.renvemex.network.tcp.Packet;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Dispatcher of one connection: hands each received packet to the data handler or command
 * handler registered for its command, tracks requests until their answer arrives, and tells the
 * timeout listener (or the command handler, for routed commands) when none came in time.
 */
public class Connection {

	private final HandlerRegistry registry = new HandlerRegistry();

	private final Map<Integer, DataHandler> dataHandlers = new HashMap<Integer, DataHandler>();

	private final Map<Integer, TimeoutListener> timeoutListeners = new HashMap<Integer, TimeoutListener>();

	/** requests waiting for their answer, in the order they were sent */
	private final List<Pending> pending = new ArrayList<Pending>();

	/** names of requests whose answer a handler reported before they were tracked */
	private final Set<String> answered = new HashSet<String>();

	/** names of tracked requests whose wait ended when their answer arrived */
	private final Set<String> cleared = new HashSet<String>();

	private int nextId = 1;

	private NativeConnection link;

	private static final ThreadFactory DAEMON = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "net-dispatch");
			thread.setDaemon(true);
			return thread;
		}
	};

	/** handlers run one at a time, in arrival order */
	private final ExecutorService worker = Executors.newSingleThreadExecutor(DAEMON);

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(DAEMON);

	public Connection() {
	}

	public final CommandHandler getHandler(int command) {
		return registry.getHandler(command);
	}

	private static final class Pending {
		final int id;
		final TrackedRequest request;
		final String name;
		ScheduledFuture<?> timeout;

		Pending(int id, TrackedRequest request, String name) {
			this.id = id;
			this.request = request;
			this.name = name;
		}
	}

	/**
	 * The socket client whose packets this dispatcher receives and through which SendTask sends.
	 */
	public final void bind(NativeConnection link) {
		this.link = link;
	}

	public final void registerHandler(DataHandler handler) {
		synchronized (dataHandlers) {
			int key = handler.getCommand();
			if (dataHandlers.containsKey(key)) {
				NetLog.error("can not register the duplicate command:%d", key);
			} else {
				dataHandlers.put(key, handler);
			}
		}
	}

	public final void addDataHandler(DataHandler handler) {
		registerHandler(handler);
	}

	public final void registerTimeoutListener(TimeoutListener listener) {
		synchronized (timeoutListeners) {
			int key = listener.getErrorCommand();
			if (timeoutListeners.containsKey(key)) {
				NetLog.error("can not register the duplicate timeout command:%d", key);
			} else {
				timeoutListeners.put(key, listener);
			}
		}
	}

	public final void addTimeoutListener(TimeoutListener listener) {
		registerTimeoutListener(listener);
	}

	public final void registerCommandHandler(CommandHandler handler) {
		synchronized (registry) {
			registry.registerHandler(handler);
		}
	}

	/**
	 * Tracks a sent request. Returns its id; a request that expects no answer is not tracked.
	 */
	public final int register(TrackedRequest request, String name) {
		final Pending entry;
		synchronized (pending) {
			entry = new Pending(nextId++, request, name);
			if (request.getRequestMode() != RequestMode.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID || answered.remove(name)) {
				return entry.id;
			}
			pending.add(entry);
		}
		entry.timeout = timer.schedule(new Runnable() {
			@Override
			public void run() {
				onRequestTimeout(entry);
			}
		}, Math.max(0, request.getTimeout()), TimeUnit.MILLISECONDS);
		return entry.id;
	}

	public final int track(TrackedRequest request, String name) {
		return register(request, name);
	}

	private void onRequestTimeout(Pending entry) {
		synchronized (pending) {
			if (!pending.remove(entry)) {
				return;
			}
		}
		TrackedRequest request = entry.request;
		byte[] data = request.getPayload();
		if (data == null) {
			data = entry.name == null ? new byte[0] : entry.name.getBytes(Charset.forName("UTF-8"));
		}
		int command = request.getCommandId();
		NetLog.info("request timeout command:%d %s", command, entry.name);
		CommandHandler handler = getHandler(command);
		if (request.getPayload() != null && handler instanceof TimeoutHandler) {
			worker.execute(new TimeoutTask(this, (TimeoutHandler) handler, data, data.length));
			return;
		}
		TimeoutListener listener;
		synchronized (timeoutListeners) {
			listener = timeoutListeners.get(command);
		}
		if (listener != null) {
			worker.execute(new TimeoutNotifyTask(this, listener, data, data.length));
		} else {
			NetLog.error("no timeout listener for command:%d", command);
		}
	}

	/**
	 * The answer to the oldest request waiting under this command (and sub-command, when the
	 * request's payload starts with one) ends its wait.
	 */
	private void clearPending(int command, byte[] data, int length) {
		Pending found = null;
		synchronized (pending) {
			for (Iterator<Pending> it = pending.iterator(); it.hasNext();) {
				Pending entry = it.next();
				if (entry.request.getCommandId() != command) {
					continue;
				}
				byte[] payload = entry.request.getPayload();
				if (payload != null && payload.length > 0 && getHandler(command) != null
						&& (data == null || length < 1 || data[0] != payload[0])) {
					continue;
				}
				it.remove();
				found = entry;
				if (entry.name != null) {
					cleared.add(entry.name);
				}
				break;
			}
		}
		if (found != null && found.timeout != null) {
			found.timeout.cancel(false);
		}
	}

	/**
	 * Hands a received packet to its handler on the dispatch thread.
	 */
	public final void onReceivePacket(int command, byte[] data, int length) {
		if (data == null) {
			data = new byte[0];
			length = 0;
		}
		clearPending(command, data, length);
		DataHandler dataHandler;
		synchronized (dataHandlers) {
			dataHandler = dataHandlers.get(command);
		}
		if (dataHandler != null) {
			worker.execute(new DataTask(this, dataHandler, data, length));
			return;
		}
		CommandHandler handler = getHandler(command);
		if (handler != null) {
			worker.execute(new ProcessTask(this, handler, data, length));
			return;
		}
		NetLog.error("no handler for command:%d", command);
	}

	/**
	 * Sends through the bound socket client.
	 */
	final void send(int command, byte[] data, int length) {
		if (link == null) {
			NetLog.error("send command %d without connection", command);
			return;
		}
		byte[] body = new byte[length];
		if (data != null) {
			System.arraycopy(data, 0, body, 0, length);
		}
		link.send(new Packet(command, body));
	}

	final void onSent(String payload) {
		NetLog.debug("sent %s", payload);
	}

	/**
	 * A response handler's word that the request by this name has its answer (also when it came
	 * before the request was tracked, as the request is tracked after it is sent).
	 */
	public final void postError(String message) {
		Pending found = null;
		synchronized (pending) {
			for (Pending entry : pending) {
				if (message.equals(entry.name)) {
					found = entry;
					break;
				}
			}
			if (found == null) {
				if (!cleared.remove(message)) {
					answered.add(message);
				}
			} else {
				pending.remove(found);
			}
		}
		if (found != null && found.timeout != null) {
			found.timeout.cancel(false);
		}
	}

	public final void log(String message) {
		NetLog.info(message);
	}
}
