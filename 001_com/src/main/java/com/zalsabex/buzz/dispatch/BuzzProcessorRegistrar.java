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

		// the answers to the requests of BBBuzzNetworkAction, each under its request's sub-command
		BuzzCommandHandler.getInstance().registerCommand(new BuzzIdListProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzItemsProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzPublicAccountItemsProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzPostItemResultProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzCommentDetailProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzPostCommentResultProcessor());
		BuzzCommandHandler.getInstance().registerCommand(new BuzzNeighboursProcessor());
		// circles: sync 0x07, create 0x08, rename 0x09, remove 0x0a, add and remove members 0x0b, 0x0c
		for (int sub = 0x07; sub <= 0x0c; sub++) {
			BuzzCommandHandler.getInstance().registerCommand(new BuzzCirclesProcessor(sub));
		}
	}
}
