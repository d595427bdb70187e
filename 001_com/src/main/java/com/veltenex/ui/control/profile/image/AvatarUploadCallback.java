/*
 * Receives the bitmap Picasso loads for a picked image and hands it to a background save task. The
 * task's id is then applied to the image list on the UI thread by the result handler.
 */
package com.veltenex.ui.control.profile.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import bolts.Task;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class AvatarUploadCallback implements Target {

	final BBProfileBaseImageControl control;
	final Uri uri;
	/**
	 * A value of -2 means append a new image; any other value is the index of the entry to
	 * replace.
	 */
	final int position;

	AvatarUploadCallback(final BBProfileBaseImageControl control,
			final Uri uri, final int position) {
		this.control = control;
		this.uri = uri;
		this.position = position;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		Task.callInBackground(new AvatarSaveTask(this, bitmap)).continueWith(new AvatarUploadResultHandler(this), Task.UI_THREAD_EXECUTOR, null);
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
	}
}
