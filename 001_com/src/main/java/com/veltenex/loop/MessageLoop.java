package com.veltenex.loop;

/** Posts tasks to the main Looper, like LoopScheduler. */
public class MessageLoop extends LoopScheduler {

	private static final MessageLoop INSTANCE = new MessageLoop();

	protected MessageLoop() {
	}

	public static MessageLoop getInstance() {
		return INSTANCE;
	}
}
