package com.zalsabex.buzz.dispatch;

public final class BuzzProcessorRegistrar {
	/**
	 * Runs from BuzzCommandHandler's static initializer after its instance field is set. It
	 * registers for normal commands only, not for timeouts.
	 */
	public static void registerAll() {
		BuzzNotificationProcessor buzzNotificationProcessor = new BuzzNotificationProcessor();
		BuzzCommandHandler.getInstance().registerCommand(buzzNotificationProcessor);
		
		BuzzCommentNotificationProcessor commentNotificationProcessor = new BuzzCommentNotificationProcessor();
		BuzzCommandHandler.getInstance().registerCommand(commentNotificationProcessor);
	}
}
