/*
 * Receives the background image that Picasso loads for TTOfflineView and fills its
 * blurredBackground view. Below API 17 the bitmap is shown unblurred at 0.2 alpha. Otherwise
 * BlurBitmapCallable2 blurs it on a background task, and BlurImageContinuation applies the result
 * on the UI thread executor. Failed loads and placeholders are ignored, so the background keeps
 * whatever it showed before.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.veltenex.log.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import bolts.Task;

final class BlurImageTarget implements Target {
	final TTOfflineView view;

	BlurImageTarget(TTOfflineView view) {
		this.view = view;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Logger.log("Cannot blur image");
			view.blurredBackground.setImageBitmap(bitmap);
			view.blurredBackground.setAlpha(0.2f);
		}
		else {
			Task.callInBackground(new BlurBitmapCallable2(this, bitmap))
					.continueWith(new BlurImageContinuation(this, bitmap), Task.UI_THREAD_EXECUTOR, null);
		}
	}

	@Override
	public final void onBitmapFailed(Drawable errorDrawable) {
	}

	@Override
	public final void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
