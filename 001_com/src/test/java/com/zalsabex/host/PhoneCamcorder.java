package com.zalsabex.host;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The phone's camcorder under MediaRecorder (its encoder, a device): a recording, once stopped,
 * is a plain file at the recorder's output (the text CLIP), as long as the phone's clock ran
 * between start and stop, which the phone's media reader then reads.
 */
@Implements(MediaRecorder.class)
public class PhoneCamcorder extends ShadowMediaRecorder {

	public static final String CLIP = "clip from the phone's camera";

	private long started;

	@Implementation
	@Override
	protected void start() {
		super.start();
		started = SystemClock.uptimeMillis();
	}

	@Implementation
	@Override
	protected void stop() {
		super.stop();
		try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
			out.write(CLIP.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
				String.valueOf(SystemClock.uptimeMillis() - started));
	}
}
