/*
 * Picasso target for a chat thumbnail. A loaded bitmap sizes the view from dimension resources and
 * is shown in it. A failure shows image_preload at thumbSize and, when a thumb path is known,
 * starts a background download. Once that download finishes, its path goes back to the view on the
 * UI thread.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DimenRes;
import com.zalsabex.resource.DrawableRes;
import com.veltenex.manager.StickerFileStore;
import com.veltenex.log.Logger;

final class ThumbLoadCallback implements com.squareup.picasso.Target {
    final BBImageThumbView thumbView;

    ThumbLoadCallback(BBImageThumbView thumbView) {
        this.thumbView = thumbView;
    }

    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        BitmapDrawable d = new BitmapDrawable(this.thumbView.getResources(), bitmap);
        // Width starts as load_thumb_in_chat_width; a bitmap wider than tall switches to
        // load_thumb_in_chat_height. The chosen value becomes the layout width, and the height is
        // -2, WRAP_CONTENT.
        int layoutWidth = (int) this.thumbView.getResources().getDimension(DimenRes.load_thumb_in_chat_width);
        int layoutHeight = layoutWidth;
        if ((bitmap != null) && (bitmap.getWidth() > bitmap.getHeight())) {
            layoutHeight = (int) this.thumbView.getResources().getDimension(DimenRes.load_thumb_in_chat_height);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutHeight, -2);
        this.thumbView.setLayoutParams(params);
        this.thumbView.setImageDrawable(d);
    }

    public final void onBitmapFailed(Drawable errorDrawable) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.thumbView.thumbSize, this.thumbView.thumbSize);
        this.thumbView.setLayoutParams(params);
        StickerFileStore.getInstance();
        this.thumbView.setImageResource(DrawableRes.image_preload);
        if (!TextUtils.isEmpty(this.thumbView.thumbPath)) {
            Logger.d("ready to download the thumb:%s", this.thumbView.thumbPath);
            ThumbDownloadTask task = new ThumbDownloadTask(this.thumbView.thumbPath);
            ThumbDownloadContinuation continuation = new ThumbDownloadContinuation(this.thumbView, this.thumbView.thumbPath);
            // The download runs on a background thread, and the continuation runs on the UI thread
            // so that it can update the view.
            bolts.Task.callInBackground(task).continueWith(continuation, bolts.Task.UI_THREAD_EXECUTOR, null);
        }
    }

    public final void onPrepareLoad(Drawable placeholderDrawable) {
    }
}
