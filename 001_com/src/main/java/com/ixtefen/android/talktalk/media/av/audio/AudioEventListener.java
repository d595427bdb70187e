/*
 * Bridges the event bus to an AudioPlayer. When the receive thread posts a new-sender event, its
 * FrameBatch is handed to the player's decoder handler as message what 6, to be handled on the
 * mixer thread. The event is dropped when that handler is missing or its thread has ended.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.content.Context;
import android.os.Message;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.media.av.stream.FrameBatch;

final class AudioEventListener extends EventReceiver
{
	final AudioPlayer player;

	AudioEventListener(AudioPlayer player)
	{
		this.player = player;
	}

	@Override
	protected final void onEvent(Context context, Event2 event)
	{
		switch (event.getName())
		{
			case "AUDIOCREATENEWDECODEREVENT":
				Logger.debug("add audio decoder" + " - post to another thread");

				if(player.decoderHandler == null || !player.decoderHandler.getLooper().getThread().isAlive()) {
					Logger.error("add audio decoder - thread is not ready!");
					return;
				}

				Logger.error("add audio decoder - thread is ready 1");
				FrameBatch frameBatch = (FrameBatch) event.get("data");
				Message message = new Message();
				// Uses what rather than arg1, unlike the player and sync messages.
				message.what = 6;
				message.obj = frameBatch;
				player.decoderHandler.sendMessage(message);
				Logger.error("add audio decoder - thread is ready 2");
				break;
			default:
				break;
		}
	}

	@Override
	protected final EventFilter getFilter()
	{
		return new EventFilter("AUDIOCREATENEWDECODEREVENT");
	}
}
