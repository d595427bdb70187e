/*
 * Base class for packet handlers: a connection passes payload bytes to onDataReceived, which calls
 * the subclass's handlePacket, and passes timeout callbacks to processTimeout, which turns the
 * bytes into text for handleText. A subclass supplies commandId, which answers both getCommand and
 * getErrorCommand.
 */
package com.ixtefen.android.talktalk.plugin.network.handler;

import com.renvemex.network.dispatch.DataHandler;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.BlacklistStore;
import com.ixtefen.android.talktalk.plugin.core.LoginSession;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.io.IOException;

public abstract class PacketHandler implements DataHandler, TimeoutListener {

	/**
	 * These fields are read from AppContext once, when the handler is constructed; if AppContext
	 * later returns different objects, an existing handler keeps the old ones.
	 */
	protected EventBus2 settings = AppContext.getInstance().getServiceManager();
	protected NetworkManager userManager = AppContext.getInstance().getNetwork();
	protected LoginSession channelService = AppContext.getInstance().getSession();
	protected com.birbit.android.jobqueue.JobManager httpClient = AppContext.getInstance().getTracker();
	protected BlacklistStore appService = AppContext.getInstance().getBlacklistStore();

	/**
	 * Final so that subclasses cannot bypass this step: an IOException from decoding is logged and
	 * the packet is dropped. Unchecked exceptions are not caught here.
	 */
	@Override
	public final void onDataReceived(byte[] data, int offset) {
		try {
			handlePacket(data, offset);
		} catch (IOException e) {
			Logger.logError("io exception");
		}
	}

	/**
	 * No-op by default. Subclasses pass the second argument to parseFrom as the byte count, not as
	 * a start position.
	 */
	public void handlePacket(byte[] data, int offset) throws IOException {}

	public abstract int commandId();

	@Override
	public final int getCommand() {
		return commandId();
	}

	/**
	 * The bytes become a String in the platform default charset, and index is ignored. Any
	 * exception, including one thrown by handleText, is logged and not passed back to the
	 * connection.
	 */
	@Override
	public void processTimeout(byte[] data, int index) {
		try {
			handleText(new String(data));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void handleText(String arg) {}

	@Override
	public int getErrorCommand() {
		return commandId();
	}

	/**
	 * Uses NetworkManager.getInstance() instead of the userManager field, so static code can call
	 * it.
	 */
	public static void logMessage(String message) {
		NetworkManager.getInstance().getLobbyCallbacks().log(message);
	}
}
