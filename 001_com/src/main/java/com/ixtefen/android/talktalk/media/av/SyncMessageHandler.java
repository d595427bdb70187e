package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Message;

final class SyncMessageHandler extends Handler
{
	final MediaSynchronizer synchronizer;

	SyncMessageHandler(MediaSynchronizer synchronizer)
	{
		super();
		this.synchronizer = synchronizer;
	}

	@Override
	public final void handleMessage(Message message)
	{
		// Receive main thread handler (audio handler)
		if (message.arg1 == 0)
		{
			// arg1 0 registers the audio handler and replays any position that arrived earlier as
			// arg1 3.
			synchronizer.primaryHandler = (Handler) message.obj;

			// check for pending position
			if (synchronizer.pendingPosition != -1)
			{
				// set position for audio player
				Message updatePosition = new Message();
				updatePosition.arg1 = 3;
				// pendingPosition is reset once delivered, so a later registration does not replay it.
				updatePosition.arg2 = synchronizer.pendingPosition;

				// Messages are not sent to a handler whose thread has died.
				if (synchronizer.primaryHandler.getLooper().getThread().isAlive())
				{
					synchronizer.primaryHandler.sendMessage(updatePosition);
					synchronizer.pendingPosition = -1;
				}
			}
		}
		// Receive secondary thread handler (video handler)
		else if (message.arg1 == 1)
		{
			synchronizer.secondaryHandler = (Handler) message.obj;
		}
		// Request to sync new media timestamp
		else if (message.arg1 == 3)
		{
			// arg1 3 goes to a live audio handler; otherwise only the latest position is kept
			// until one registers.
			if (synchronizer.primaryHandler != null &&
					synchronizer.primaryHandler.getLooper().getThread().isAlive())
			{
				Message notifyTimestamp = new Message();

				notifyTimestamp.arg1 = message.arg1;
				notifyTimestamp.arg2 = message.arg2;

				synchronizer.primaryHandler.sendMessage(notifyTimestamp);
			}
			// if primary handler not initialized, update position directly to synchronizer
			else
			{
				synchronizer.pendingPosition = message.arg2;
			}
		}
		// Forward to the secondary handler
		else if (message.arg1 == 2)
		{
			// arg1 2 objects are dropped when no live video handler exists.
			if (synchronizer.secondaryHandler != null &&
					synchronizer.secondaryHandler.getLooper().getThread().isAlive())
			{
				Message notifyTimestamp = new Message();

				notifyTimestamp.arg1 = message.arg1;
				notifyTimestamp.obj = message.obj;

				synchronizer.secondaryHandler.sendMessage(notifyTimestamp);
			}
		}
	}
}
