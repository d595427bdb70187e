/*
 * Plays decoded audio on its own looper thread. The constructor registers the event listener,
 * starts a MixerThread and sends message 7 to its handler. run opens a 48000 Hz mono 16-bit
 * AudioTrack, registers its PlayerHandler with the owner handler as arg1 0, posts a PlaybackWriter
 * and loops. interrupt undoes this: it unregisters the listener, quits both loops, lets the mixer
 * release its decoders and stops the track.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.ixtefen.android.eventbus.EventBus2;
import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.media.MediaSingleton;

import java.util.HashMap;

public final class AudioPlayer extends Thread
{
	private int priority;

	HashMap<Integer, AudioDecodeThread> decoders;
	MixerThread handlerThread;
	AudioTrack track;
	Handler ownerHandler;

	/**
	 * Set by run; until then setMuted only records the flag.
	 */
	Handler playerHandler;
	/**
	 * Runs on the mixer thread; AudioEventListener sends new decoder batches here.
	 */
	Handler decoderHandler;

	boolean muted = false;

	private boolean ready;

	final Object lock = new Object();

	private Runnable pendingTask;

	/**
	 * Registered in the constructor and unregistered in interrupt.
	 */
	EventReceiver eventListener = new AudioEventListener(this);

	// Pause, flush and restart the track to drop buffered audio
	void flushTrack()
	{
		if (track != null)
		{
			track.pause();
			track.flush();
			track.play();
		}
	}

	/**
	 * messageHandler receives the arg1 0 registration; priority is passed to the MixerThread.
	 */
	AudioPlayer (Handler messageHandler, int priority)
	{
		this.ownerHandler = messageHandler;
		decoders = new HashMap<Integer, AudioDecodeThread>();
		ready = false;
		this.muted = false;

		this.priority = priority;

		MediaSingleton.getInstance();

		EventReceiver eventListener = this.eventListener;
		EventBus2.getInstance(null).register(eventListener);

		// work with handler thread
		handlerThread = new MixerThread(this, this.priority);
		handlerThread.start();
		decoderHandler = new AudioMixerHandler(this, handlerThread.getLooper());
		decoderHandler.sendEmptyMessage(7);
	}

	@Override
	public final void run()
	{
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

		// Initialize media player
		// Get minimum allowed values
		int frequency = 48000;
		// The track gets twice this minimum size as its buffer.
		int minBufferSize = AudioTrack.getMinBufferSize(frequency, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

		// Initialize audio track
		track = new AudioTrack(AudioManager.STREAM_MUSIC,
				frequency,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				minBufferSize * 2,
				AudioTrack.MODE_STREAM);

		if (track != null)
		{
			track.play();
		}

		// Start main loop
		// Initialize handler
		Looper.prepare();

		playerHandler = new PlayerHandler(this);

		// Notify synchronizer that message queue is ready
		Message updateHandler = new Message();
		updateHandler.arg1 = 0;
		updateHandler.obj  = playerHandler;

		// The registration is skipped if the owner handler's thread has ended.
		if (ownerHandler.getLooper().getThread().isAlive()) {
			ownerHandler.sendMessage(updateHandler);
		}

		// Start playback task
		pendingTask = new PlaybackWriter(AudioPlayer.this);

		playerHandler.post(pendingTask);

		// Start message loop
		Looper.loop();

		// interrupt quits the loop; the track is released here, on the thread that writes to it
		if (track != null)
		{
			track.release();
		}
	}

	public final void setMuted(boolean mute)
	{
		if (playerHandler != null)
		{
			Message message = new Message();
			message.arg1 = 5;
			if (mute)
			{
				message.arg2 = 1;
			}
			else
			{
				message.arg2 = 0;
			}

			playerHandler.sendMessage(message);
		}

		this.muted = mute;
	}

	@Override
	public final void interrupt()
	{
		super.interrupt();


		MediaSingleton.getInstance();

		EventReceiver eventListener = this.eventListener;
		EventBus2.getInstance(null).unregister(eventListener);

		// Release loop
		if (playerHandler != null)
		{
			if (pendingTask != null)
			{
				playerHandler.removeCallbacks(pendingTask);
			}

			// Quitting the loop lets run continue on to track.release.
			playerHandler.getLooper().quit();
		}

		if (handlerThread != null)
		{
			if (decoderHandler != null)
			{
				// Message 8 is queued before quitSafely, so the mixer still handles it before
				// stopping.
				decoderHandler.sendEmptyMessage(8);
			}

			// Added in API 18
			if (Build.VERSION.SDK_INT >= 18)
			{
				handlerThread.quitSafely();
			}
			else
			{
				// Older platforms lack quitSafely, so the decoders are released directly here.
				handlerThread.interrupt();
				handlerThread.releaseDecoders();
			}
		}

		// Release track
		if (track != null)
		{
			// Called on the interrupting thread, while the player thread releases the track after
			// its loop ends.
			track.stop();
		}
	}
}
