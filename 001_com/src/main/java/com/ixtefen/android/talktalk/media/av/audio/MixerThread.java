package com.ixtefen.android.talktalk.media.av.audio;

import android.os.HandlerThread;

import com.veltenex.log.Logger;

import java.util.Arrays;
import java.util.Map;

// mixer thread that combines all decoded audio streams into one, keeping the samples within bounds
final class MixerThread extends HandlerThread {

    private final AudioPlayer player;
    private long lastTimestamp;
    private volatile int decoderId;

    private short[] mixed;
    private AudioDecodeThread decoder;

    MixerThread(AudioPlayer audioPlayer, int decoderId) {
        super("AudioMixer-" + decoderId);
        this.player = audioPlayer;
        this.decoderId = decoderId;
        this.lastTimestamp = -1;
    }

    final long getTimestamp() {
        return this.lastTimestamp;
    }

    public final void mixNext() throws InterruptedException {
        final short[][] tracks2mix = new short[Math.max(this.player.decoders.size() + 1, 5)][]; // make sure that size is >= to the number of audio decoders

        if (this.decoder == null) {
            this.decoder = this.player.decoders.get(this.decoderId);

            if (this.decoder == null) {
                Thread.sleep(40); // no decoder yet, do not waste resources
                return;
            }
        }

        final AudioFrame firstTrack = this.decoder.takeFrame(); // take primary track
        if (firstTrack != null) {
            tracks2mix[0] = Arrays.copyOf(firstTrack.getSamples(), firstTrack.getSampleCount()); // only the decoded samples
            this.lastTimestamp = firstTrack.getTimestamp(); // set the timestamp

            int tracks = 1; // one track is ready
            for (Map.Entry<Integer, AudioDecodeThread> decodeThread : this.player.decoders.entrySet()) {
                if (decodeThread.getKey() != -1) { // ignore primary, because it has been mixed up there
                    final AudioFrame eachFrame = decodeThread.getValue().pollFrame();
                    if (eachFrame != null) {
                        tracks2mix[tracks++] = Arrays.copyOf(eachFrame.getSamples(), eachFrame.getSampleCount());
                    }
                }
            }

            synchronized (this.player.lock) {
                this.mixed = mixTracks(tracks2mix, tracks); // mix the tracks, note that players may still be using the previous mixed data
                this.player.lock.notify(); // mixed data has been filled, ready for production!!!
            }
        }
    }

    final void releaseDecoders() {
        for (final Map.Entry<Integer, AudioDecodeThread> decode : this.player.decoders.entrySet()) {
            Logger.info("releasing audio decoder " + decode.getKey() + " " + decode.getValue());
            decode.getValue().interrupt();
            decode.getValue().closeDecoder();
        }
    }

    private short[] mixTracks(final short[][] tracks2mix, int trackCount) {
        while (true) {
            if (trackCount == 0) { // there are no tracks to mix, return null
                return null;
            } else if (trackCount == 1) { // 1 track only, just return it
                return tracks2mix[0];
            } else if (trackCount == 2) { // 2 tracks only, mixed it
                final short[] newAudioBar = new short[tracks2mix[0].length]; // the output has the size of the first track

                for (int sample = 0; sample < newAudioBar.length; ++sample) {
                    newAudioBar[sample] = (short) 0;
                }

                final int min = Math.min(tracks2mix[0].length, tracks2mix[1].length); // min length
                for (int sample = 0; sample < min; ++sample) {
                    double sample1 = tracks2mix[0][sample];
                    double sample2 = tracks2mix[1][sample];

                    double newAudioSample;
                    if (sample1 < 0 && sample2 < 0) {
                        newAudioSample = (sample1 + Short.MAX_VALUE) * (0.5 + (sample2 / 65534.0))*2 - Short.MAX_VALUE;
                    }
                    else if ((sample1 <= 0 && sample2 >= 0) || (sample1 >= 0 && sample2 <= 0)) {
                        newAudioSample = sample1 + sample2;
                    }
                    else {
                        if (sample1 <= 30000 && sample1 >= -30000 && sample2 <= 30000 && sample2 >= -30000) {
                            newAudioSample = (sample1 + sample2 + 65534) * 2 - (sample1 + 32767) * (0.5 + (sample2 / 65534.0))*2 - Short.MAX_VALUE - 65534;
                        }
                        else {
                            newAudioSample = sample1 + sample2;

                            if (newAudioSample > 32000) {
                                newAudioSample = 32000;
                            }
                            else if (newAudioSample < -32000) {
                                newAudioSample = -32000;
                            }
                        }
                    }

                    newAudioBar[sample] = (short) newAudioSample;
                }

                return newAudioBar;
            } else {
                if (trackCount % 2 == 0) { // track count is even, split track array to 2 and recurse
                    final short[][] newTracks2mix = new short[trackCount / 2][];
                    final short[][] newTracks2mix2 = new short[trackCount / 2][];
                    for (int track = 0; track < (trackCount / 2); ++track) {
                        newTracks2mix[track] = tracks2mix[track];
                        newTracks2mix2[track] = tracks2mix[(trackCount / 2) + track];
                    }

                    final short[] result1 = mixTracks(newTracks2mix, trackCount / 2);
                    final short[] result2 = mixTracks(newTracks2mix2, trackCount / 2);

                    return mixTracks(new short[][]{result1, result2}, 2);
                } else { // track count is odd, mix all but the last track, then mix the result with the last one
                    final short[] result = mixTracks(Arrays.copyOfRange(tracks2mix, 0, trackCount - 1), trackCount - 1);
                    return mixTracks(new short[][]{result, tracks2mix[trackCount - 1]}, 2);
                }
            }
        }
    }

    public final short[] getMixed() {
        return this.mixed;
    }
}
