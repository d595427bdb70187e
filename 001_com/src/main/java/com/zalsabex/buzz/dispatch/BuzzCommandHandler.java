package com.zalsabex.buzz.dispatch;

import com.veltenex.net.CommandRouter;

/**
 * Eager singleton. Its processors are registered once, when the class first loads.
 */
public final class BuzzCommandHandler extends CommandRouter {
	// must be created before the static block registers processors on it
	private static BuzzCommandHandler instance = new BuzzCommandHandler();

	static {
		BuzzProcessorRegistrar.registerAll();
	}
	
	public static BuzzCommandHandler getInstance() {
		return instance;
	}
	
	private BuzzCommandHandler() {
	}

	@Override
	public int getCommand() {
        // Top-level command byte this router answers.
        return 0xa5;
	}
}
