/*
 * Picasso target that puts a loaded bitmap into the view's image view. It ignores failure and
 * preparation, so a failed load leaves whatever the view already showed.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class SimpleImageCallback implements Target {

	final BBProfileImageLoadingView view;

	SimpleImageCallback(final BBProfileImageLoadingView view) {
		this.view = view;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		view.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
	}

}
