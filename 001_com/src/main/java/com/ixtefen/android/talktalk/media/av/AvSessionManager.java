/*
 * Runs one audio and video session. configure stores the endpoints and session key, builds the two
 * CastServer objects and marks the manager ready. switchUser then stops any running channels and
 * builds a fresh MediaSynchronizer, an AudioChannel and, when the broadcast state lists the chosen
 * user, a VideoPipeline, all sharing the synchronizer's handler. Broadcast state can arrive before
 * or after switchUser, because onBroadcastState starts video late. release stops everything and
 * resets the fields, so configure must run again before the next start.
 */
package com.ixtefen.android.talktalk.media.av;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.media.av.audio.AudioChannel;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.media.av.video.VideoPipeline;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

public final class AvSessionManager
{
	private int myUserId;

	private int sessionId;
	private int roomId;
	private int audioIp;
	private int audioPort;
	private int videoIp;
	private int videoPort;
	private String serverAddress;
	private int connectionType;
	private String sessionKey;

	private boolean started = false;

	private MediaSynchronizer synchronizer;

	private AudioChannel audioChannel;

	private VideoPipeline videoChannel;

	private boolean ready = false;

	private CastServer audioServer;
	private CastServer videoServer;

	/**
	 * Set by configure: true only when the manager is already started with the same session and
	 * room ids.
	 */
	private boolean sameConnection;

	private VideoRenderer renderer;
	/**
	 * Handler registered through RendererRegistrationHandler; notifyRenderer sends the renderer
	 * here, and both switchUser and release clear it.
	 */
	Handler rendererHandler;

	private VideoBroadcastState broadcastState = null;
	private VideoBroadcastInfo broadcastInfo = null;
	/**
	 * User whose media is played; -1 means none, so after release any switchUser with a
	 * non-negative id rebuilds the channels.
	 */
	private int currentUserId = -1;

	private boolean muted = false;

	private Handler internalHandler;

	public AvSessionManager(int userId)
	{
		this.myUserId = userId;

		rendererHandler = null;
		started = false;
		// Bound to the main looper and handed to each VideoPipeline, so the registration messages
		// it receives run on the main thread.
		internalHandler = new RendererRegistrationHandler(this, Looper.getMainLooper());
	}


	public final void configure(int sessionId, int roomId, String serverAddress, int connectionType,
			int audioIp, int audioPort, int videoIp,
			int videoPort, String sessionKey)
	{
		if (started == true &&
				this.sessionId == sessionId &&
				this.roomId == roomId) {
			sameConnection = true;
		}
		else {
			sameConnection = false;
		}

		this.sessionId = sessionId;
		this.roomId = roomId;
		this.serverAddress = serverAddress;
		this.connectionType = connectionType;
		this.audioIp = audioIp;
		this.audioPort = audioPort;
		this.videoIp = videoIp;
		this.videoPort = videoPort;
		this.sessionKey = sessionKey;

		// Parse the dotted server address into an integer
		int address = 0;
		int part = 0;
		for (int counter = 0; counter < serverAddress.length(); counter++)
		{
			int character = serverAddress.charAt(counter);

			if (character >= '0' && character <= '9')
			{
				part *= 10;

				part += character - '0';
			}
			else
			{
				if (character != '.')
				{
					throw new NumberFormatException();
				}

				address = address * 0x100 + part;
				part = 0;
			}
		}

		int inputAddress = part + address * 0x100;

		// The third argument is true only when the endpoint's IP equals the parsed server address
		// and its port equals the matching CastPorts value.
		audioServer = new CastServer(this.audioIp, this.audioPort, this.audioIp == inputAddress && this.audioPort == CastPorts.audioPort);
		videoServer = new CastServer(this.videoIp, this.videoPort, this.videoIp == inputAddress && this.videoPort == CastPorts.videoPort);

		renderer = null;
		ready = true;

		Logger.info("is same connection? = " + String.valueOf(sameConnection));
		Logger.info("Audio server = " + this.audioServer.getAddress() + ":" + this.audioServer.getPort());
		Logger.info("Video server = " + this.videoServer.getAddress() + ":" + this.videoServer.getPort());
	}

	public final void setMuted(boolean mute)
	{
		if (audioChannel != null)
		{
			this.muted = mute;
			audioChannel.setMuted(muted);
		}
	}


	public final void release()
	{
		if (renderer != null)
		{
			renderer.release();
			renderer = null;
		}

		releaseChannels();

		sessionId = -1;
		roomId = -1;
		audioIp = -1;
		audioPort = -1;
		videoIp = -1;
		videoPort = -1;
		currentUserId = -1;
		muted = false;
		audioServer = null;
		videoServer = null;
		renderer = null;
		started = false;
		broadcastState = null;
		ready = false;
		rendererHandler = null;
		reset();

	}

	private void reset()
	{
		started = false;

		sessionId = -1;
		roomId = -1;
	}

	private void releaseChannels()
	{
		if (synchronizer != null)
		{
			synchronizer.quit();
			synchronizer = null;
		}

		if (audioChannel != null)
		{
			audioChannel.stop();
			audioChannel = null;
		}

		if (videoChannel != null)
		{
			videoChannel.stop();
			videoChannel = null;
		}
	}

	private void startVideoChannel()
	{
		if (!ready) {
			Logger.info("MediaManager not initialized");
			return;
		}


		if (broadcastState != null)
		{
			// Check if to display this user info
			this.broadcastInfo = null;
			// The loop has no break, so when several entries share the user id the last one wins.
			for (VideoBroadcastInfo item : broadcastState.Info)
			{
				if (item.UserId == this.currentUserId)
				{
					this.broadcastInfo = item;
				}
			}

			// Stop here if broadcast info does not exist
			if (broadcastInfo == null) {
				Logger.error("Null video info");
				return;
			}

			// Re-applies the current renderer so it gets the size and orientation of the info just
			// chosen.
			this.setRenderer(renderer);
			// synchronizer must be non-null here; both callers create it or check it first.
			videoChannel = new VideoPipeline(sessionId, roomId, videoServer, synchronizer.getSyncHandler(),
					internalHandler, currentUserId, broadcastInfo, sessionKey, this.myUserId);
			videoChannel.start();
		}
	}

	public final void setRenderer(VideoRenderer renderer)
	{
		this.renderer = renderer;

		if (this.renderer != null)
		{
			// Without broadcast info there are no specs, and the renderer is not announced until
			// startVideoChannel calls this again.
			if (this.broadcastInfo == null) {
				return;
			}

			this.renderer.setRendererSpecs(this.broadcastInfo.CodecInfo.Width,
					this.broadcastInfo.CodecInfo.Height,
					this.broadcastInfo.Inverted == null ? false : this.broadcastInfo
							.Inverted.booleanValue(),
					this.broadcastInfo.RotationDegree == null ? 0 : this.broadcastInfo.RotationDegree

							.intValue());
		}

		notifyRenderer();
	}

	public final void onBroadcastState(VideoBroadcastState state)
	{
		this.broadcastState = state;

		// Starts video late only for an already running session that has no pipeline yet.
		if (started && videoChannel == null && synchronizer != null)
		{
			startVideoChannel();
		}
	}

	public final void switchUser(int userId)
	{
		if (currentUserId != userId)
		{
			currentUserId = userId;
		}
		else
		{
			return;
		}

		releaseChannels();

		if (!ready) {
			Logger.info("MediaManager not initialized");
		}
		else
		{
			synchronizer = new MediaSynchronizer();
			synchronizer.start();

			audioChannel = new AudioChannel(sessionId, roomId, audioServer, synchronizer.getSyncHandler(), userId,
					sessionKey, myUserId);
			audioChannel.start();

			startVideoChannel();
		}

		setMuted(muted);

		// Forces the renderer side to register again before notifyRenderer sends anything.
		rendererHandler = null;

		// Set even when not ready; in that case synchronizer is null, so a later onBroadcastState
		// does not start video.
		this.started = true;
	}


	final void notifyRenderer()
	{
		if (rendererHandler != null)
		{
			Message notifyRenderer = new Message();
			// arg1 4 tells the renderer handler that obj holds the renderer, which may be null.
			notifyRenderer.arg1 = 4;
			notifyRenderer.obj = renderer;

			rendererHandler.sendMessage(notifyRenderer);
		}
	}


	public final boolean isStarted()
	{
		return started;
	}
}
