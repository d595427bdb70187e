package com.zalsabex.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * The phone's video decoder under FFmpegMediaMetadataRetriever (its native libraries, built for a
 * phone): a video file the phone holds reads as 8 seconds of 720x1280 at 30 frames a second,
 * unrotated, its frames plain grey.
 */
@Implements(value = FFmpegMediaMetadataRetriever.class, isInAndroidSdk = false)
public class PhoneVideoDecoder {

	@Implementation
	protected static void __staticInitializer__() {
		// no native libraries to load
	}

	@Implementation
	public void setDataSource(String path) {
		if (!new File(path).isFile()) {
			throw new IllegalArgumentException("no video " + path);
		}
	}

	@Implementation
	public String extractMetadata(String key) {
		switch (key) {
			case FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION:
				return "8000";
			case FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
				return "720";
			case FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
				return "1280";
			case FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
				return "0";
			case FFmpegMediaMetadataRetriever.METADATA_KEY_FRAMERATE:
				return "30";
			default:
				return null;
		}
	}

	@Implementation
	public Bitmap getFrameAtTime(long timeUs, int option) {
		Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.GRAY);
		return frame;
	}

	@Implementation
	public Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
		Bitmap frame = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.GRAY);
		return frame;
	}

	@Implementation
	public void release() {
	}
}
