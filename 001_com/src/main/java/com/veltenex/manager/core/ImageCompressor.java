package com.veltenex.manager.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes bitmaps as JPEG for upload and storage.
 */
public class ImageCompressor {
	private static ImageCompressor instance;

	public static synchronized ImageCompressor getInstance() {
		if (instance == null) {
			instance = new ImageCompressor();
		}
		return instance;
	}

	/** JPEG at quality 80. */
	public static byte[] compress(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}
}
