/*
 * Maps integer command codes to command handlers in a SparseArray; lookups return null for a code
 * never registered, and only same-package code can create the registry or add handlers.
 */
package com.renvemex.network.dispatch;

import android.util.SparseArray;

import com.renvemex.network.log.NetLog;

/**
 * Command handler registry
 */
public final class HandlerRegistry {

	private SparseArray<CommandHandler> handlers;

	protected HandlerRegistry() {
		handlers = new SparseArray<CommandHandler>();
	}

	/**
	 * Get the handler registered for a command
	 */
	public final CommandHandler getHandler(int command) {
		return handlers.get(command);
	}

	/**
	 * Register command handler
	 */
	protected final void registerHandler(CommandHandler handler) {
		final int key = handler.getCommand();
		// Duplicates are logged and ignored, so the first handler registered for a code stays.
		if (handlers.get(key) != null) {
			NetLog.error("can not register sub command:%d", key);
		} else {
			handlers.append(key, handler);
		}
	}

}
