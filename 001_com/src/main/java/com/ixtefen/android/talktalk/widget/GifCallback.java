package com.ixtefen.android.talktalk.widget;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Lets an emoticon GIF in a chat row's text animate: each frame redraws the row's text view, and
 * the frames are scheduled on it.
 */
final class GifCallback implements Drawable.Callback {
    final MobileChatAdapter$MobileChatItemViewHolder holder;

    /** The adapter is not kept: the holder's text view is all a frame needs. */
    GifCallback(MobileChatAdapter adapter, MobileChatAdapter$MobileChatItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        holder.messageView.invalidate();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        holder.messageView.postDelayed(what, when - SystemClock.uptimeMillis());
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        holder.messageView.removeCallbacks(what);
    }
}
