/*
 * Picasso target for a profile loading view that shows the loaded bitmap. On failure it asks the
 * avatar cache to load the image by the view's id, resized to the screen width, into the view's
 * large callback.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.AvatarCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class ErrorFallbackImageCallback implements Target {

	final BBProfileImageLoadingView view;

	ErrorFallbackImageCallback(final BBProfileImageLoadingView view) {
		this.view = view;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		view.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
		final AvatarCache cache = AvatarCache.getInstance();
		cache.loadResized(String.valueOf(view.imageId),
				ResourceUtil.getScreenWidth(), view.largeCallback);
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
	}
}
