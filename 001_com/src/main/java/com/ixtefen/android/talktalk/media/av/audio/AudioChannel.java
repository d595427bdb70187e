/*
 * Couples a receive thread with a player for one session. The receiver fills a per-sender queue
 * map that only it gets, and it announces each new sender through the event bus, where the
 * player's listener picks it up. start launches both threads, and stop interrupts both.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.os.Handler;

import com.ixtefen.android.talktalk.media.av.data.CastServer;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class AudioChannel
{
	private HashMap<Integer, PriorityBlockingQueue<RawFrame>> audioQueues = new HashMap<Integer, PriorityBlockingQueue<RawFrame>>();

	private AudioReceiveThread receiver;
	private AudioPlayer player;

	public AudioChannel(int sessionId, int channelId, CastServer server, Handler synchronizer,
	                    int userId, String loginUserId, int streamKey)
	{
		receiver = new AudioReceiveThread(sessionId, channelId, server, audioQueues, loginUserId, streamKey);
		player = new AudioPlayer(synchronizer, userId);
	}

	public final void start()
	{
		receiver.start();
		player.start();
	}

	public final void setMuted(boolean muted)
	{
		player.setMuted(muted);
	}

	public final void stop()
	{
		receiver.interrupt();
		player.interrupt();
	}
}
