/*
 * Holds one decoded block of PCM samples together with its position and timestamp.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.ixtefen.android.talktalk.media.av.data.TimedItem;

public final class AudioFrame extends TimedItem
{
	private short[] samples;
	private int sampleCount;

	/**
	 * Construct frame data for playback
	 */
	public AudioFrame(short[] samples, int sampleCount, int position, int timeStamp)
	{
		super(position, timeStamp);

		this.samples = samples;
		// May be less than samples.length; the decode thread allocates 1920 samples and fills only
		// this many.
		this.sampleCount = sampleCount;
	}

	public final short[] getSamples()
	{
		return samples;
	}

	public final int getSampleCount()
	{
		return sampleCount;
	}
}
