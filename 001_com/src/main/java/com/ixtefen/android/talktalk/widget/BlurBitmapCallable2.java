/*
 * Wraps one blur of a Picasso-loaded bitmap as a Callable so BlurImageTarget can run it off the UI
 * thread; the blurred bitmap is its result.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;

import com.ixtefen.android.talktalk.plugin.util.BitmapBlur;

import java.util.concurrent.Callable;

final class BlurBitmapCallable2 implements Callable {
	final BlurImageTarget owner;
	final Bitmap          bitmap;

	BlurBitmapCallable2(BlurImageTarget owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public final Object call() {
		// The blur radius is fixed at 10, and the context comes from the owning target's view.
		return BitmapBlur.blur(owner.view.getContext(), bitmap, 10);
	}
}
