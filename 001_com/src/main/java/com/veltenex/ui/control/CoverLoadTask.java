package com.veltenex.ui.control;

import android.net.Uri;

/**
 * Decodes and stores the picked cover image off the caller's thread.
 */
final class CoverLoadTask implements Runnable {
	private final BBCoverControl control;
	private final Uri imageUri;

	CoverLoadTask(BBCoverControl control, Uri imageUri) {
		this.control = control;
		this.imageUri = imageUri;
	}

	@Override
	public final void run() {
		BBCoverControl.decodeAndSaveCover(control, imageUri);
	}
}
