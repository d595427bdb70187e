/*
 * Decodes one sender's Opus packets from an input queue into an output queue of AudioFrames.
 * initDecoder must run before start; otherwise run only closes the decoder and returns. Each
 * packet's position is compared with the last one output, at 40 units per packet. Gaps of up to
 * three packets are filled with loss-concealment frames before the real packet, while larger jumps
 * and far-late packets are decoded and resynchronise the position. Consumers read frames with
 * takeFrame or pollFrame.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.media.decoder.OpusDecoder;

import java.util.concurrent.PriorityBlockingQueue;

public final class AudioDecodeThread extends Thread
{
	private PriorityBlockingQueue<RawFrame> inputQueue;

	private PriorityBlockingQueue<AudioFrame> outputQueue;

	/**
	 * -1 before the first packet; afterwards it is the position given to the last frame output.
	 */
	private int lastTimestamp;

	private boolean decoderReady;

	// Decoder variables
	private OpusDecoder decoder;
	private int decoderId;
	private int maxSamples;
	/**
	 * Largest gap, in packets, that is still filled by concealment instead of a resync.
	 */
	private final int maxMissingPackets = 3;

	public AudioDecodeThread(int decoderId, PriorityBlockingQueue<RawFrame> inputQueue)
	{
		this.decoderId = decoderId;
		this.inputQueue = inputQueue;
		this.outputQueue = new PriorityBlockingQueue<AudioFrame>();
		this.decoderReady = false;
		this.maxSamples = 1920;

		lastTimestamp = -1;
	}

	@Override
	public final void run()
	{
		// Close decoder if not initialized
		if (!decoderReady)
		{
			closeDecoder();
			return;
		}

		while (!interrupted()) {
			synchronized(decoder) {
				RawFrame f = null;
				try
				{
					f = inputQueue.take();

					if (f == null)
					{
						continue;
					}

					short[] samples = null;
					int sampleResult = 0;

					// Example: last 1000 and packet 1160 give 160/40-1 = 3 missing; packet 1040
					// gives 0; packet 960 gives -2.
					int missingPackets = (int)(f.getPacketPosition() - this.lastTimestamp) / 40 - 1;

					// First packet, decode exactly 1 packet
					if (this.lastTimestamp == -1)
					{
						missingPackets = 0;
					}

					AudioFrame renderedFrame = null;

					// Packet is missing or excessive
					if (this.lastTimestamp != -1 && (missingPackets < 0 || missingPackets > maxMissingPackets))
					{
						// Slightly late packets are discarded, otherwise decode and resync
						if (missingPackets >= 0 || Math.abs(missingPackets) > maxMissingPackets)
						{
							// Reached for a gap above 3 or for a packet more than 3 behind; for
							// example, 800 after 1000 gives -6. The packet is decoded at its own
							// position, which becomes the new last position. A packet 1 to 3
							// behind passes neither test and is dropped.
							samples = new short[maxSamples];
							sampleResult = decoder.decode(decoderId, f.getData(), samples);

							if (sampleResult > 0)
							{
								renderedFrame = new AudioFrame(samples, sampleResult, f.getPosition(), f.getTimestamp());
								outputQueue.add(renderedFrame);
							}

							this.lastTimestamp = (int) f.getPacketPosition();
						}
					}

					// Normal packet flow
					else
					{
						// Example: last 1000 with 3 missing: the loop adds concealment at 1040 and
						// 1080, the next block adds 1120, and the real packet gets 1160.
						int currentPacketTimestamp = this.lastTimestamp + 40;

						if (this.lastTimestamp == -1)
						{
							currentPacketTimestamp = (int) f.getPacketPosition();
							missingPackets = 0;
						}

						// save this surrogate packet to queue
						for (int i = 0; i < missingPackets - 1; i++)
						{
							samples = new short[maxSamples];
							sampleResult = decoder.decodePacketLost(decoderId, samples);

							Logger.info("packet missing = rendered lost " + sampleResult);

							if (sampleResult > 0)
							{
								renderedFrame = new AudioFrame(samples, sampleResult, currentPacketTimestamp, f.getTimestamp());
								outputQueue.add(renderedFrame);
							}
							else
							{
								// if the render result is null, log the error, corrupted packet
								Logger.info("corrupted packet");
							}

							currentPacketTimestamp = currentPacketTimestamp + 40;
						}

						// Together with the loop above, this adds exactly missingPackets
						// concealment frames.
						if (missingPackets > 0)
						{
							samples = new short[maxSamples];
							sampleResult = decoder.decodePacketLost(decoderId, samples);

							if (sampleResult > 0)
							{
								renderedFrame = new AudioFrame(samples, sampleResult, currentPacketTimestamp, f.getTimestamp());
								outputQueue.add(renderedFrame);
							}
							else
							{
								// if the render result is null, log the error, corrupted packet
								Logger.info("corrupted packet");
							}

							currentPacketTimestamp = currentPacketTimestamp + 40;
						}

						// save the current packet to queue
						samples = new short[maxSamples];
						sampleResult = decoder.decode(decoderId, f.getData(), samples);

						if (sampleResult > 0)
						{
							renderedFrame = new AudioFrame(samples, sampleResult, currentPacketTimestamp, f.getTimestamp());
							outputQueue.add(renderedFrame);
						}
						// if the render result is null, log the error, corrupted packet
						else
						{
							Logger.info("corrupted packet");
						}

						// Set even when decoding failed, so a corrupted packet still advances the
						// position.
						this.lastTimestamp = currentPacketTimestamp;
					}
				}
				catch (InterruptedException e)
				{
					break;
				}
			}
		}
	}

	public final AudioFrame takeFrame() throws InterruptedException
	{
		return outputQueue.take();
	}

	public final AudioFrame pollFrame()
	{
		return outputQueue.poll();
	}


	public final void initDecoder()
	{
		// Opens the decoder at 48000 Hz, one channel and up to 1920 samples per decode, which
		// matches maxSamples.
		decoder = new OpusDecoder(decoderId, 48000, 1, 1920);

		decoderReady = decoder.isInitialized();
	}

	public final void closeDecoder()
	{
		if (decoder != null)
		{
			synchronized (decoder) {
				decoder.releaseDecoder(decoderId);
			}
		}

		decoderReady = false;
	}

	public final boolean isDecoderReady()
	{
		return decoderReady;
	}
}
