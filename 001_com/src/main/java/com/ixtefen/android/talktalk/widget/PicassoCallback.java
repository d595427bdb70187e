package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.ixtefen.android.talktalk.plugin.data.GiftRecord;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Puts a gift row's loaded avatar, 16dp square, in place of the "..." its text ends with, unless
 * the row has been bound to another message since.
 */
final class PicassoCallback implements Target {
    final MobileChatAdapter adapter;
    final GiftRecord message;
    final MobileChatAdapter$MobileChatItemViewHolder holder;

    PicassoCallback(MobileChatAdapter adapter, GiftRecord message, MobileChatAdapter$MobileChatItemViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        CharSequence text = holder.messageView.getText();
        if (holder.giftMessage != message || !text.toString().endsWith("...")) {
            return;
        }
        Drawable avatar = new BitmapDrawable(adapter.context.getResources(), bitmap);
        avatar.setBounds(0, 0, ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(16));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = builder.length() - 3;
        builder.replace(start, builder.length(), "a");
        builder.setSpan(new CenteredImageSpan(avatar), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.messageView.setText(builder);
    }

    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
