/*
 * On the main looper, a message with arg1 1 makes its Handler obj the owner's renderer handler and
 * immediately sends it the current renderer; other messages are ignored.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RendererRegistrationHandler extends Handler
{
	final AvSessionManager owner;

	RendererRegistrationHandler(AvSessionManager owner, Looper looper)
	{
		super(looper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if (message.arg1 == 1)
		{
			owner.rendererHandler = (Handler) message.obj;
			owner.notifyRenderer();
		}
	}
}
