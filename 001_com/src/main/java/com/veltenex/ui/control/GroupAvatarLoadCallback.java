/*
 * Picasso target for a group avatar: the loaded bitmap replaces the image, and avatar_def is shown
 * both while the load runs and if it fails.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.ResourceUtil;

final class GroupAvatarLoadCallback implements com.squareup.picasso.Target {
    final BBGroupAvatarControl avatarView;

    GroupAvatarLoadCallback(BBGroupAvatarControl avatarView) {
        this.avatarView = avatarView;
    }

    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.avatarView.setImageBitmap(bitmap);
    }

    public final void onBitmapFailed(Drawable errorDrawable) {
        this.avatarView.setImageDrawable(
                ResourceUtil.getDrawable(DrawableRes.avatar_def));
    }

    /**
     * Picasso's own placeholder is ignored; the default avatar shows instead while the bitmap is
     * fetched.
     */
    public final void onPrepareLoad(Drawable placeholderDrawable) {
        this.avatarView.setImageDrawable(
                ResourceUtil.getDrawable(DrawableRes.avatar_def));
    }
}
