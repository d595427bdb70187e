package com.zalsabex.host;

import android.graphics.Bitmap;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's GIF decoder under android-gif-drawable's GifInfoHandle (its native library, built for
 * a phone): a GIF file opens at the size its header gives, as one frame with nothing after it. The
 * handle's other native calls do nothing, as Robolectric leaves them (the test instruments the
 * library's package).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class PhoneGifDecoder {

	private static final AtomicLong handles = new AtomicLong();
	private static final Map<Long, int[]> sizes = new ConcurrentHashMap<Long, int[]>();

	/** The native library is the device's: nothing to load. */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static long openFile(String path) throws IOException {
		byte[] gif = Files.readAllBytes(Paths.get(path));
		long handle = handles.incrementAndGet();
		// the logical screen's width and height, little-endian, after "GIF89a"
		sizes.put(handle, new int[] {(gif[6] & 0xff) | (gif[7] & 0xff) << 8, (gif[8] & 0xff) | (gif[9] & 0xff) << 8});
		return handle;
	}

	@Implementation
	protected static int getWidth(long handle) {
		return sizes.get(handle)[0];
	}

	@Implementation
	protected static int getHeight(long handle) {
		return sizes.get(handle)[1];
	}

	/** The one frame is shown: no next frame to wait for. */
	@Implementation
	protected static long renderFrame(long handle, Bitmap frame) {
		return -1;
	}
}
