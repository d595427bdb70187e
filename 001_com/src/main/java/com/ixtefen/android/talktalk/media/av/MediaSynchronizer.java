/*
 * A thread that relays media timing between the audio and video sides. Its sync handler takes
 * handler registrations (arg1 0 primary, 1 secondary), forwards arg1 3 positions to the primary,
 * keeping one in pendingPosition until a primary registers, and passes arg1 2 objects to the
 * secondary.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.HandlerThread;

import com.veltenex.log.Logger;

public final class MediaSynchronizer extends HandlerThread
{
	public static String threadName = "MediaSynchronizer";

	private Handler syncHandler;
	Handler primaryHandler;
	Handler secondaryHandler;

	int pendingPosition = -1;


	public MediaSynchronizer()
	{
		super(MediaSynchronizer.threadName);

		syncHandler = new SyncMessageHandler(this);
	}

	@Override
	public final boolean quit()
	{
		Logger.debug("quit sync handlers");

		boolean success = super.quit();
		primaryHandler = null;
		secondaryHandler = null;

		return success;
	}

	public final Handler getSyncHandler()
	{
		return syncHandler;
	}
}
