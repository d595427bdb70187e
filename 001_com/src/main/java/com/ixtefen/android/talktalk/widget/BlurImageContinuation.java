/*
 * Runs on the UI thread after the background blur and fills the blurred background view with the
 * blurred bitmap, or with the original bitmap at 0.2 alpha when the blur returned null.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

final class BlurImageContinuation implements Continuation {
	final BlurImageTarget owner;
	final Bitmap          bitmap;

	BlurImageContinuation(BlurImageTarget owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public final Object then(Task task) {
		// Only the fallback path sets alpha, so a successful blur leaves the view's current alpha
		// as it is.
		if (task.getResult() != null) {
			owner.view.blurredBackground.setImageBitmap((Bitmap) task.getResult());
		}
		else {
			owner.view.blurredBackground.setImageBitmap(bitmap);
			owner.view.blurredBackground.setAlpha(0.2f);
		}
		return null;
	}
}
