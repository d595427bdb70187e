package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * The target of a VIP row's badge load in TTUserView. The adapter holds it so the load is not
 * dropped; it is handed no row, so the loaded badge is kept here and drawn nowhere.
 */
class VipAvatarCallback implements Target {
    final TTUserView.UserVIPAdapter adapter;
    Bitmap badge;

    VipAvatarCallback(TTUserView.UserVIPAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        badge = bitmap;
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
